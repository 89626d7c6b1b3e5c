// Stand-in for the host's Direction (plain, for running the mod outside the game).
package net.minecraft.core;

import net.minecraft.util.Mth;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private static final Direction[] BY_YAW = {SOUTH, WEST, NORTH, EAST};
    private final Vec3i normal;

    Direction(int x, int y, int z) {
        this.normal = new Vec3i(x, y, z);
    }

    public Vec3i m_122436_() { return normal; }

    /** The horizontal direction a yaw (degrees) faces. */
    public static Direction m_122364_(double yaw) {
        return BY_YAW[Mth.m_14107_(yaw / 90.0 + 0.5) & 3];
    }

    public Direction m_122424_() {
        return values()[ordinal() ^ 1];
    }
}
