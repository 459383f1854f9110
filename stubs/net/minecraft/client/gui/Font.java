// Stand-in for the game's font: 6 pixels a character, text lines for glyphs.
package net.minecraft.client.gui;

import java.util.Locale;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class Font {
    public int width(Component text) {
        // Every character counts 6 pixels here, unlike the game's per-glyph widths.
        return text.getString().length() * 6;
    }

    public void drawInBatch(Component text, float x, float y, int color, boolean shadow, Matrix4f matrix, MultiBufferSource buffers, DisplayMode mode, int background, int light) {
        Vector3f at = matrix.transformPosition(x, y, 0, new Vector3f());
        buffers.add(String.format(Locale.ROOT, "%s %s at %.3f %.3f color %08X/%08X light %X", mode, text.getString(), at.x, at.y, color, background, light));
    }

    public enum DisplayMode { NORMAL, SEE_THROUGH }
}
