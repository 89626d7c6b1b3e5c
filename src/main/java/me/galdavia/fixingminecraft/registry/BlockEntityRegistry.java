/*
 * Registers three block entity types under the fixingminecraft namespace through a deferred
 * register, which register attaches to the mod event bus. Each supplier runs at registration time
 * and pairs a block entity constructor with the block it is valid for.
 */
package me.galdavia.fixingminecraft.registry;

import me.galdavia.fixingminecraft.block.entity.CommonRedstoneWireBlockEntity;
import me.galdavia.fixingminecraft.block.entity.DragonEggBlockEntity;
import me.galdavia.fixingminecraft.block.entity.LayeredCauldronBlockEntity;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BlockEntityRegistry {
    private static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "fixingminecraft");

    public static final RegistryObject<BlockEntityType<LayeredCauldronBlockEntity>> CAULDRON_ENTITY =
            BLOCK_ENTITIES.register("cauldron_entity", () ->
                    BlockEntityType.Builder.m_155273_(LayeredCauldronBlockEntity::new, new Block[]{Blocks.f_152476_}).m_58966_(null));

    public static final RegistryObject<BlockEntityType<DragonEggBlockEntity>> DRAGON_EGG_ENTITY =
            BLOCK_ENTITIES.register("dragon_egg_entity", () ->
                    BlockEntityType.Builder.m_155273_(DragonEggBlockEntity::new, new Block[]{Blocks.f_50260_}).m_58966_(null));

    /**
     * This type is tied to the GUNPOWDER_WIRE block, resolved inside the supplier, so it relies on
     * BlockRegistry's blocks being registered before block entity types.
     */
    public static final RegistryObject<BlockEntityType<CommonRedstoneWireBlockEntity>> COMMON_REDSTONE_WIRE =
            BLOCK_ENTITIES.register("common_redstone_wire", () ->
                    BlockEntityType.Builder.m_155273_(CommonRedstoneWireBlockEntity::new, new Block[]{BlockRegistry.GUNPOWDER_WIRE.get()}).m_58966_(null));

    /**
     * Until this is called with the mod bus, none of the RegistryObjects here resolve.
     */
    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
