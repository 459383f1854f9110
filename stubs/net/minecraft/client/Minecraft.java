// Stand-in for the game: main() plays NeoForge and the game for one frame.
package net.minecraft.client;

import java.util.List;
import me.telnerex.nametagrenderfix.NametagRenderFixClient;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.client.event.RenderNameTagEvent;

public class Minecraft {
    private static final Minecraft instance = new Minecraft();
    public final Font font = new Font();
    public final Options options = new Options();
    public final GameRenderer gameRenderer = new GameRenderer();
    private final RenderBuffers renderBuffers = new RenderBuffers();

    public static Minecraft getInstance() {
        return instance;
    }

    public RenderBuffers renderBuffers() {
        return renderBuffers;
    }

    /**
     * Unlike the game's entry point, this runs one simulated frame: a name tag event for each
     * argument, then the after-translucent-blocks stage, with a new bus each call.
     */
    public static void main(String[] args) {
        new NametagRenderFixClient(new ModContainer());
        IEventBus bus = BusBuilder.builder().build();
        bus.register(NametagRenderFixClient.class);
        List<String> drawn = instance.renderBuffers.bufferSource.drawn;
        drawn.clear();
        for (String arg : args) {
            String[] parts = arg.split(":");
            EntityRenderState state = new EntityRenderState();
            state.distanceToCameraSq = Double.parseDouble(parts[1]);
            state.isDiscrete = arg.endsWith(":sneaking");
            state.nameTagAttachment = arg.endsWith(":noattach") ? null : new Vec3(0, 1.8, 0);
            state.lightCoords = LightTexture.pack(15, 7);
            if (!bus.post(new RenderNameTagEvent.DoRender(Component.literal(parts[0]), state)).isCanceled()) {
                drawn.add("vanilla " + parts[0]);
            }
        }
        bus.post(new RenderLevelStageEvent.AfterTranslucentBlocks());
        drawn.forEach(System.out::println);
    }

    public static class Options {
        public float getBackgroundOpacity(float fallback) {
            // Always gives the fallback, as the game does only while its background-for-chat-only
            // option is set.
            return fallback;
        }
    }

    public static class GameRenderer {
        private final Camera mainCamera = new Camera();

        public Camera getMainCamera() {
            return mainCamera;
        }
    }

    public static class RenderBuffers {
        private final MultiBufferSource.BufferSource bufferSource = new MultiBufferSource.BufferSource();

        public MultiBufferSource.BufferSource bufferSource() {
            return bufferSource;
        }
    }
}
