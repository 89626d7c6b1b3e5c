// Stand-in for Minecraft's RecipeBookCategories.
package net.minecraft.client;

public enum RecipeBookCategories {
    CAMPFIRE
}
