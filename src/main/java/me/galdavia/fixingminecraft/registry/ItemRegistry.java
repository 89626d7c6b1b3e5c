/*
 * Declares the mod's items as deferred entries in its own namespace, plus two entries in the
 * vanilla minecraft namespace that replace the existing gunpowder and lightning rod items with
 * custom classes. No item is built when these fields initialise. Each supplier runs only after
 * register has attached both deferred registers to the mod bus and Forge fires the item
 * registration event. Block items look up their blocks inside the supplier, which works because
 * Forge fills the block registry before the item registry.
 */
package me.galdavia.fixingminecraft.registry;

import me.galdavia.fixingminecraft.item.CustomBoatItem;
import me.galdavia.fixingminecraft.item.HarderBoiledEggItem;
import me.galdavia.fixingminecraft.item.HardestBoiledEggItem;
import me.galdavia.fixingminecraft.item.LightningRodItem;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ItemRegistry {

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "fixingminecraft");

    //salt
    public static final RegistryObject<Item> SALT = ITEMS.register("salt", () -> new Item(new Item.Properties().
            m_41489_(new FoodProperties.Builder().m_38760_(3).m_38765_().m_38767_())));

    // eggs
    public static final RegistryObject<Item> SOFT_BOILED_EGG = ITEMS.register("soft_boiled_egg", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> HARD_BOILED_EGG = ITEMS.register("hard_boiled_egg", () -> new Item(new Item.Properties()));
    /**
     * Only the harder and hardest eggs get their own item classes. The soft and hard boiled eggs
     * are plain items with no behaviour of their own here.
     */
    public static final RegistryObject<Item> HARDER_BOILED_EGG = ITEMS.register("harder_boiled_egg", () -> new HarderBoiledEggItem(new Item.Properties()));
    public static final RegistryObject<Item> HARDEST_BOILED_EGG = ITEMS.register("hardest_boiled_egg", () -> new HardestBoiledEggItem(new Item.Properties()));
    public static final RegistryObject<Item> EGG_SANDWICH = ITEMS.register("egg_sandwich", () -> new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38765_().m_38760_(7).m_38758_(0.6f).m_38767_())));

    // dragon egg
    public static final RegistryObject<Item> BOILED_DRAGON_EGG = ITEMS.register("boiled_dragon_egg", () -> new BlockItem(BlockRegistry.BOILED_DRAGON_EGG.get(), new Item.Properties()));

    // dripleaf
    public static final RegistryObject<Item> TINY_DRIPLEAF = ITEMS.register("tiny_dripleaf", () -> new BlockItem(BlockRegistry.TINY_DRIPLEAF.get(), new Item.Properties()));
    public static final RegistryObject<Item> HUGE_DRIPLEAF = ITEMS.register("huge_dripleaf", () -> new BlockItem(BlockRegistry.HUGE_DRIPLEAF.get(), new Item.Properties()));

    // alcohol
    public static final RegistryObject<Item> ALCOHOL_BOTTLE = ITEMS.register("alcohol_bottle", () -> new Item(new Item.Properties()));

    // boats
    public static final RegistryObject<Item> FURNACE_BOAT = ITEMS.register("furnace_boat", () -> new CustomBoatItem(EntityRegistry.FURNACE_BOAT.getId(), new Item.Properties()));
    /**
     * Boat items receive the entity type's id rather than the type itself. getId is known from the
     * moment the entry is declared and does not need the entity registry to be filled yet.
     */
    public static final RegistryObject<Item> NOTEBLOCK_BOAT = ITEMS.register("noteblock_boat", () -> new CustomBoatItem(EntityRegistry.NOTEBLOCK_BOAT.getId(), new Item.Properties()));
    public static final RegistryObject<Item> TNT_BOAT = ITEMS.register("tnt_boat", () -> new CustomBoatItem(EntityRegistry.TNT_BOAT.getId(), new Item.Properties()));
    public static final RegistryObject<Item> END_CRYSTAL_BOAT = ITEMS.register("end_crystal_boat", () -> new CustomBoatItem(EntityRegistry.END_CRYSTAL_BOAT.getId(), new Item.Properties()));
    public static final RegistryObject<Item> BELL_BOAT = ITEMS.register("bell_boat", () -> new CustomBoatItem(EntityRegistry.BELL_BOAT.getId(), new Item.Properties()));
    public static final RegistryObject<Item> MINECART_BOAT = ITEMS.register("minecart_boat", () -> new CustomBoatItem(EntityRegistry.MINECART_BOAT.getId(), new Item.Properties()));
    public static final RegistryObject<Item> MINECART_CHEST_BOAT = ITEMS.register("minecart_chest_boat", () -> new CustomBoatItem(EntityRegistry.MINECART_CHEST_BOAT.getId(), new Item.Properties()));
    public static final RegistryObject<Item> BOAT_CHEST_BOAT = ITEMS.register("boat_chest_boat", () -> new CustomBoatItem(EntityRegistry.BOAT_CHEST_BOAT.getId(), new Item.Properties()));

    // vanilla items
    private static final DeferredRegister<Item> VANILLA_ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "minecraft");
    /**
     * Registering under the minecraft namespace with the vanilla path overrides the existing
     * gunpowder item. ItemNameBlockItem keeps the item's own name, while using it places the
     * gunpowder wire block.
     */
    public static final RegistryObject<Item> GUNPOWDER = VANILLA_ITEMS.register("gunpowder", () -> new ItemNameBlockItem(BlockRegistry.GUNPOWDER_WIRE.get(), new Item.Properties()));
    /**
     * This uses the same override approach, swapping the vanilla lightning rod item for
     * LightningRodItem.
     */
    public static final RegistryObject<Item> LIGHTNING_ROD = VANILLA_ITEMS.register("lightning_rod", () -> new LightningRodItem(new Item.Properties()));
    
    /**
     * Must be called once with the mod event bus during mod construction. Leaving out the
     * VANILLA_ITEMS call would keep the vanilla gunpowder and lightning rod items unchanged.
     */
    public static void register(IEventBus bus) {
        ITEMS.register(bus);
        VANILLA_ITEMS.register(bus);
    }
}
