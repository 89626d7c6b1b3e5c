// Stand-in for the host's MobCategory (plain, for running the mod outside the game).
package net.minecraft.world.entity;

public enum MobCategory { MONSTER, CREATURE, MISC }
