// Stand-in for the host's ItemDisplayContext (plain, for running the mod outside the game).
package net.minecraft.world.item;

public enum ItemDisplayContext { NONE, GROUND, GUI, FIXED }
