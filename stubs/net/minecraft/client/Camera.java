// Stand-in for the game's camera, looking straight ahead.
package net.minecraft.client;

import org.joml.Quaternionf;

public class Camera {
    public Quaternionf rotation() {
        return new Quaternionf();
    }
}
