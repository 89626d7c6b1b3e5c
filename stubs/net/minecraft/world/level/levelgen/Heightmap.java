// Stand-in for the host's Heightmap (plain, for running the mod outside the game).
package net.minecraft.world.level.levelgen;

public class Heightmap {
    public enum Types { MOTION_BLOCKING }
}
