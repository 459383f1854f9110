/*
 * Runs simulated frames through the stub game and compares the exact ordered draw lines, first for
 * four entities and then for none.
 */
package me.telnerex.nametagrenderfix;

import static org.junit.Assert.assertEquals;

import java.util.List;
import net.minecraft.client.Minecraft;
import org.junit.Test;

public class NametagRenderFixClientTest {
    private static List<String> frame(String... entities) {
        Minecraft.main(entities);
        return Minecraft.getInstance().renderBuffers().bufferSource().drawn;
    }

    @Test
    public void queuedTagsAreDrawnAfterTranslucentBlocksOnce() {
        // Ghost has no attachment point and yields no line at all; each x equals -0.025 times half
        // the stub width, e.g. Near is 4*6=24 px, giving -0.300.
        assertEquals(List.of(
                "SEE_THROUGH Far at -0.225 2.300 color 20FFFFFF/3F000000 light F7",
                "SEE_THROUGH Near at -0.300 2.300 color 20FFFFFF/3F000000 light F7",
                "NORMAL Near at -0.300 2.300 color FFFFFFFF/00000000 light F7",
                "NORMAL Far at -0.225 2.300 color FFFFFFFF/00000000 light F7",
                "NORMAL Sneaky at -0.450 2.300 color 20FFFFFF/3F000000 light F7"),
                frame("Near:4", "Far:25", "Sneaky:9:sneaking", "Ghost:1:noattach"));
        // An empty second frame must draw nothing, so tags drawn in the first frame are not drawn
        // again.
        assertEquals(List.of(), frame());
    }
}
