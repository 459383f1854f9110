// Stand-in for the game's render buffers: text lines in place of vertices.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public interface MultiBufferSource {
    void add(String line);

    class BufferSource implements MultiBufferSource {
        private final List<String> batch = new ArrayList<>();
        public final List<String> drawn = new ArrayList<>();

        public void add(String line) {
            batch.add(line);
        }

        public void endBatch() {
            drawn.addAll(batch);
            batch.clear();
        }
    }
}
