// Stand-in for the host's VoxelShape.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

/** A shape as one box (enough for the mod's blocks); null bounds for the empty shape. */
public class VoxelShape {
    private final AABB bounds;

    public VoxelShape(AABB bounds) {
        this.bounds = bounds;
    }

    public AABB m_83215_() { return bounds; }

    public boolean m_83281_() { return bounds == null; }
}
