// Stand-in for the host's RecipeType (plain, for running the mod outside the game).
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
}
