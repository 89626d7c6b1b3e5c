/*
 * Gives the client a renderer factory for every custom entity type, run once when Forge fires the
 * renderer registration event. The subscriber annotation puts the static handler on the mod event
 * bus and only on the client distribution, so the renderer classes are not loaded on a dedicated
 * server. Each entity type comes from an EntityRegistry registry object, which must already hold
 * its value when this event arrives.
 */
package me.galdavia.fixingminecraft.registry;

import me.galdavia.fixingminecraft.entity.renderer.BellBoatRenderer;
import me.galdavia.fixingminecraft.entity.renderer.BoatChestBoatRenderer;
import me.galdavia.fixingminecraft.entity.renderer.BrightnessStarRenderer;
import me.galdavia.fixingminecraft.entity.renderer.EndCrystalBoatRenderer;
import me.galdavia.fixingminecraft.entity.renderer.FireChargeRenderer;
import me.galdavia.fixingminecraft.entity.renderer.FurnaceBoatRenderer;
import me.galdavia.fixingminecraft.entity.renderer.MinecartBoatRenderer;
import me.galdavia.fixingminecraft.entity.renderer.MinecartChestBoatRenderer;
import me.galdavia.fixingminecraft.entity.renderer.NoteBlockBoatRenderer;
import me.galdavia.fixingminecraft.entity.renderer.TntBoatRenderer;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "fixingminecraft", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class EntityRendererRegistry {

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each get() resolves an entity type that is already registered. The game calls the
        // factory reference later, with a renderer context, to build the renderer.
        event.registerEntityRenderer(EntityRegistry.FIRE_CHARGE.get(), FireChargeRenderer::new);
        // Both thrown eggs reuse the vanilla ThrownItemRenderer, which draws the entity as a flat
        // item sprite, so their entity classes have to supply the item to show.
        event.registerEntityRenderer(EntityRegistry.HARDER_THROWN_EGG.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(EntityRegistry.HARDEST_THROWN_EGG.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(EntityRegistry.FURNACE_BOAT.get(), FurnaceBoatRenderer::new);
        event.registerEntityRenderer(EntityRegistry.NOTEBLOCK_BOAT.get(), NoteBlockBoatRenderer::new);
        event.registerEntityRenderer(EntityRegistry.TNT_BOAT.get(), TntBoatRenderer::new);
        event.registerEntityRenderer(EntityRegistry.END_CRYSTAL_BOAT.get(), EndCrystalBoatRenderer::new);
        event.registerEntityRenderer(EntityRegistry.BELL_BOAT.get(), BellBoatRenderer::new);
        event.registerEntityRenderer(EntityRegistry.MINECART_BOAT.get(), MinecartBoatRenderer::new);
        event.registerEntityRenderer(EntityRegistry.MINECART_CHEST_BOAT.get(), MinecartChestBoatRenderer::new);
        event.registerEntityRenderer(EntityRegistry.BOAT_CHEST_BOAT.get(), BoatChestBoatRenderer::new);
        event.registerEntityRenderer(EntityRegistry.STAR.get(), BrightnessStarRenderer::new);
    }
}
