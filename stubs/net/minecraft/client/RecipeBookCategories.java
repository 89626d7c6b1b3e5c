// Stand-in for Minecraft's RecipeBookCategories (plain, for running the mod outside the game).
package net.minecraft.client;

public enum RecipeBookCategories {
    CAMPFIRE
}
