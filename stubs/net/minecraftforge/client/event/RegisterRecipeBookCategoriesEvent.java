// Stand-in for Forge's RegisterRecipeBookCategoriesEvent.
package net.minecraftforge.client.event;

import java.util.function.Function;
import net.minecraft.client.RecipeBookCategories;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.client.RecipeBookManager;
import net.minecraftforge.eventbus.api.Event;

public class RegisterRecipeBookCategoriesEvent extends Event {
    public void registerRecipeCategoryFinder(RecipeType<?> type, Function<Recipe<?>, RecipeBookCategories> finder) {
        RecipeBookManager.FINDERS.put(type, finder);
    }
}
