// Stand-in for the game's light map: sky light in bits 4-7, block light in bits 0-3.
package net.minecraft.client.renderer;

public class LightTexture {
    /**
     * The game takes block light first, packing it at bits 4-7 and sky light at 20-23.
     */
    public static int pack(int sky, int block) {
        return sky << 4 | block;
    }

    public static int block(int packed) {
        return packed & 15;
    }
}
