// Stand-in for Forge's RecipeBookManager.
package net.minecraftforge.client;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.client.RecipeBookCategories;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;

public class RecipeBookManager {
    public static final Map<RecipeType<?>, Function<Recipe<?>, RecipeBookCategories>> FINDERS = new HashMap<>();

    /** The category the recipe's type finder gives it; null when its type has no finder. */
    public static RecipeBookCategories findCategories(RecipeType<?> type, Recipe<?> recipe) {
        Function<Recipe<?>, RecipeBookCategories> finder = FINDERS.get(type);
        return finder == null ? null : finder.apply(recipe);
    }
}
