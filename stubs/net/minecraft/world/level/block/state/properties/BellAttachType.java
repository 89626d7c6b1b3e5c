// Stand-in for the host's BellAttachType.
package net.minecraft.world.level.block.state.properties;

public enum BellAttachType { FLOOR, CEILING, SINGLE_WALL, DOUBLE_WALL }
