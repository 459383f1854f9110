// Stand-in for the game's per-frame entity state.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.phys.Vec3;

public class EntityRenderState {
    public int lightCoords;
    public double distanceToCameraSq;
    public boolean isDiscrete;
    public Vec3 nameTagAttachment;
}
