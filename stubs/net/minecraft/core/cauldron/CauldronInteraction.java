// Stand-in for the host's CauldronInteraction.
package net.minecraft.core.cauldron;

public interface CauldronInteraction {
}
