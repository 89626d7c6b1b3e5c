// Stand-in for the host's BellAttachType (plain, for running the mod outside the game).
package net.minecraft.world.level.block.state.properties;

public enum BellAttachType { FLOOR, CEILING, SINGLE_WALL, DOUBLE_WALL }
