// Stand-in for the host's CauldronInteraction (plain, for running the mod outside the game).
package net.minecraft.core.cauldron;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;

public interface CauldronInteraction {
    Map<Item, CauldronInteraction> f_175607_ = new HashMap<>();
}
