/*
 * Registers the mod's entity types under the fixingminecraft namespace through a deferred
 * register, which register attaches to the mod event bus. Each entry pairs an entity constructor
 * with MobCategory.MISC and two size values. The fire charge, the two thrown eggs and the star use
 * 0.5f by 0.5f. The boat variants use 1.375f by 0.5625f with a tracking range of 10. Several boat
 * types reuse the FurnaceBoatEntity constructor, so they are separate registry entries that share
 * one class.
 */
package me.galdavia.fixingminecraft.registry;

import me.galdavia.fixingminecraft.entity.BellBoatEntity;
import me.galdavia.fixingminecraft.entity.BrightnessStarEntity;
import me.galdavia.fixingminecraft.entity.EndCrystalBoatEntity;
import me.galdavia.fixingminecraft.entity.FireChargeEntity;
import me.galdavia.fixingminecraft.entity.FurnaceBoatEntity;
import me.galdavia.fixingminecraft.entity.ThrownHarderEgg;
import me.galdavia.fixingminecraft.entity.ThrownHardestEgg;
import me.galdavia.fixingminecraft.entity.TntBoatEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EntityRegistry {
    private static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "fixingminecraft");

    /**
     * The explicit type argument pins the builder's generic type so the result matches the
     * declared RegistryObject type. The final string passed to m_20712_ repeats the registry name,
     * here and in every entry below.
     */
    public static final RegistryObject<EntityType<FireChargeEntity>> FIRE_CHARGE = ENTITIES.register("fire_charge", () ->
            EntityType.Builder.<FireChargeEntity>m_20704_(FireChargeEntity::new, MobCategory.MISC).m_20699_(0.5f, 0.5f).m_20712_("fire_charge"));

    public static final RegistryObject<EntityType<ThrownHarderEgg>> HARDER_THROWN_EGG = ENTITIES.register("thrown_harder_egg", () ->
            EntityType.Builder.<ThrownHarderEgg>m_20704_(ThrownHarderEgg::new, MobCategory.MISC).m_20699_(0.5f, 0.5f).m_20712_("thrown_harder_egg"));
    public static final RegistryObject<EntityType<ThrownHardestEgg>> HARDEST_THROWN_EGG = ENTITIES.register("thrown_hardest_egg", () ->
            EntityType.Builder.<ThrownHardestEgg>m_20704_(ThrownHardestEgg::new, MobCategory.MISC).m_20699_(0.5f, 0.5f).m_20712_("thrown_hardest_egg"));

    public static final RegistryObject<EntityType<FurnaceBoatEntity>> FURNACE_BOAT = ENTITIES.register("furnace_boat",
            () -> EntityType.Builder.<FurnaceBoatEntity>m_20704_(FurnaceBoatEntity::new, MobCategory.MISC).m_20699_(1.375f, 0.5625f).setTrackingRange(10).m_20712_("furnace_boat"));

    /**
     * Noteblock, minecart, minecart chest and boat chest boats all construct FurnaceBoatEntity, so
     * their instances are all FurnaceBoatEntity objects and are told apart only by their
     * EntityType.
     */
    public static final RegistryObject<EntityType<FurnaceBoatEntity>> NOTEBLOCK_BOAT = ENTITIES.register("noteblock_boat",
            () -> EntityType.Builder.<FurnaceBoatEntity>m_20704_(FurnaceBoatEntity::new, MobCategory.MISC).m_20699_(1.375f, 0.5625f).setTrackingRange(10).m_20712_("noteblock_boat"));
    public static final RegistryObject<EntityType<TntBoatEntity>> TNT_BOAT = ENTITIES.register("tnt_boat",
            () -> EntityType.Builder.<TntBoatEntity>m_20704_(TntBoatEntity::new, MobCategory.MISC).m_20699_(1.375f, 0.5625f).setTrackingRange(10).m_20712_("tnt_boat"));

    /**
     * The wildcard lets this entry build EndCrystalBoatEntity while being declared against
     * FurnaceBoatEntity, which compiles only because EndCrystalBoatEntity extends
     * FurnaceBoatEntity.
     */
    public static final RegistryObject<EntityType<? extends FurnaceBoatEntity>> END_CRYSTAL_BOAT = ENTITIES.register("end_crystal_boat",
            () -> EntityType.Builder.<EndCrystalBoatEntity>m_20704_(EndCrystalBoatEntity::new, MobCategory.MISC).m_20699_(1.375f, 0.5625f).setTrackingRange(10).m_20712_("end_crystal_boat"));

    /**
     * BellBoatEntity, like TntBoatEntity, has its own class but the same size values and tracking
     * range as the other boats.
     */
    public static final RegistryObject<EntityType<BellBoatEntity>> BELL_BOAT = ENTITIES.register("bell_boat",
            () -> EntityType.Builder.<BellBoatEntity>m_20704_(BellBoatEntity::new, MobCategory.MISC).m_20699_(1.375f, 0.5625f).setTrackingRange(10).m_20712_("bell_boat"));
    public static final RegistryObject<EntityType<FurnaceBoatEntity>> MINECART_BOAT = ENTITIES.register("minecart_boat",
            () -> EntityType.Builder.<FurnaceBoatEntity>m_20704_(FurnaceBoatEntity::new, MobCategory.MISC).m_20699_(1.375f, 0.5625f).setTrackingRange(10).m_20712_("minecart_boat"));

    public static final RegistryObject<EntityType<FurnaceBoatEntity>> MINECART_CHEST_BOAT = ENTITIES.register("minecart_chest_boat",
            () -> EntityType.Builder.<FurnaceBoatEntity>m_20704_(FurnaceBoatEntity::new, MobCategory.MISC).m_20699_(1.375f, 0.5625f).setTrackingRange(10).m_20712_("minecart_chest_boat"));

    public static final RegistryObject<EntityType<FurnaceBoatEntity>> BOAT_CHEST_BOAT = ENTITIES.register("boat_chest_boat",
            () -> EntityType.Builder.<FurnaceBoatEntity>m_20704_(FurnaceBoatEntity::new, MobCategory.MISC).m_20699_(1.375f, 0.5625f).setTrackingRange(10).m_20712_("boat_chest_boat"));

    /**
     * The star entity uses the same 0.5f box as the projectiles and sets no tracking range of its
     * own.
     */
    public static final RegistryObject<EntityType<BrightnessStarEntity>> STAR = ENTITIES.register("star",
            () -> EntityType.Builder.<BrightnessStarEntity>m_20704_(BrightnessStarEntity::new, MobCategory.MISC).m_20699_(0.5f, 0.5f).m_20712_("star"));


    /**
     * Until this has been called with the mod bus and the registry event has fired, the
     * RegistryObjects above cannot be resolved.
     */
    public static void register(IEventBus eventBus) {
        ENTITIES.register(eventBus);
    }
}
