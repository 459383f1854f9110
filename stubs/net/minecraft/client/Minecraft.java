// Stand-in for the game.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;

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

    public static class Options {
        public float getBackgroundOpacity(float fallback) {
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
