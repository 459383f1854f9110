// Stand-in for the game's pose stack.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;
import org.joml.Matrix4fStack;
import org.joml.Quaternionf;

public class PoseStack extends Matrix4fStack {
    public PoseStack() {
        super(8);
    }

    public void pushPose() {
        pushMatrix();
    }

    public void popPose() {
        popMatrix();
    }

    public void translate(double x, double y, double z) {
        translate((float) x, (float) y, (float) z);
    }

    public void mulPose(Quaternionf rotation) {
        rotate(rotation);
    }

    /**
     * Wraps the live stack matrix, with no normal matrix, unlike the game's stored top entry.
     */
    public Pose last() {
        return new Pose(this);
    }

    public record Pose(Matrix4f pose) {}
}
