/*
 * Client-only handlers on the mod bus. On client setup they register a per-player animation layer
 * factory, bind the cauldron menu type to its screen, and give the gunpowder wire and tiny
 * dripleaf blocks the same render type. They also register a tint for the gunpowder wire and place
 * cauldron recipes in a recipe-book category. Each handler acts only when its own event fires
 * during client start-up.
 */
package me.galdavia.fixingminecraft.subscribers;

import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationFactory;

import me.galdavia.fixingminecraft.block.GrayRedStoneBlock;
import me.galdavia.fixingminecraft.block.RedstoneWireBlock;
import me.galdavia.fixingminecraft.recipe.CauldronRecipe;
import me.galdavia.fixingminecraft.registry.BlockRegistry;
import me.galdavia.fixingminecraft.registry.MenuRegistry;
import me.galdavia.fixingminecraft.screen.CauldronScreen;

import net.minecraft.client.RecipeBookCategories;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.event.RegisterRecipeBookCategoriesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "fixingminecraft", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModSubscriber {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Each player gets a fresh, empty ModifierLayer under the animations id, and 10 is the
        // priority passed to the animation library.
        PlayerAnimationFactory.ANIMATION_DATA_FACTORY.registerFactory(
                new ResourceLocation("fixingminecraft", "animations"),
                10,
                player -> new ModifierLayer<>()
        );
        // Links the cauldron menu type to CauldronScreen's constructor, so opening that menu on
        // the client shows this screen.
        MenuScreens.m_96206_(MenuRegistry.CAULDRON_MENU.get(),
                CauldronScreen::new);

        // Both blocks get the render type from RenderType.m_110457_ instead of their default.
        ItemBlockRenderTypes.setRenderLayer(
                BlockRegistry.GUNPOWDER_WIRE.get(),
                RenderType.m_110457_()
        );

        ItemBlockRenderTypes.setRenderLayer(
                BlockRegistry.TINY_DRIPLEAF.get(),
                RenderType.m_110457_()
        );
    }

    @SubscribeEvent
    public static void registerBlockColors(RegisterColorHandlersEvent.Block event) {
        event.register((state, world, pos, tintIndex) -> {
            // The colour depends only on the fixed 7 and the block's power read from its state,
            // and tintIndex, world and pos are ignored.
            int power = 7;
            // The cast requires the block to be a RedstoneWireBlock; since the handler is
            // registered only for GUNPOWDER_WIRE, any other block class there would throw
            // ClassCastException.
            return GrayRedStoneBlock.getColorForPower(
                    power,
                    ((RedstoneWireBlock) state.m_60734_()).getPower(state)
            );
        }, BlockRegistry.GUNPOWDER_WIRE.get());
    }

    @SubscribeEvent
    public static void recipeEvent(RegisterRecipeBookCategoriesEvent event) {
        // Every recipe of the cauldron type lands in the campfire recipe-book category, whatever
        // its contents.
        event.registerRecipeCategoryFinder(CauldronRecipe.Type.INSTANCE, recipe -> RecipeBookCategories.CAMPFIRE);
    }
}
