// Stand-in for the host's InteractionHand (plain, for running the mod outside the game).
package net.minecraft.world;

public enum InteractionHand { MAIN_HAND, OFF_HAND }
