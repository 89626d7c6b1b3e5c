/*
 * Registers the cauldron recipe type and its serializer, each in its own deferred register under
 * the mod namespace. The suppliers hand back the INSTANCE singletons from CauldronRecipe, so the
 * registered objects are the same ones that class exposes directly.
 */
package me.galdavia.fixingminecraft.registry;

import me.galdavia.fixingminecraft.recipe.CauldronRecipe;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class RecipeRegistry {
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "fixingminecraft");
    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES =
            DeferredRegister.create(Registries.f_256954_, "fixingminecraft");

    public static final RegistryObject<RecipeType<CauldronRecipe>> CAULDRON_RECIPE_TYPE =
            RECIPE_TYPES.register("cauldron_type", () -> CauldronRecipe.Type.INSTANCE);

    public static final RegistryObject<RecipeSerializer<CauldronRecipe>> CAULDRON_SERIALIZER =
            SERIALIZERS.register("cauldron", () -> CauldronRecipe.Serializer.INSTANCE);

    /**
     * Both registers must be attached. Each one handles only its own registry's event, so the
     * order of the two calls does not matter.
     */
    public static void register(IEventBus eventBus) {
        SERIALIZERS.register(eventBus);
        RECIPE_TYPES.register(eventBus);
    }
}
