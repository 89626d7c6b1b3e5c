// Stand-in for the host's PushReaction (plain, for running the mod outside the game).
package net.minecraft.world.level.material;

public enum PushReaction { NORMAL, DESTROY, BLOCK }
