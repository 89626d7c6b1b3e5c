// Stand-in for the host's CauldronInteraction (plain, for running the mod outside the game).
package net.minecraft.core.cauldron;

public interface CauldronInteraction {
}
