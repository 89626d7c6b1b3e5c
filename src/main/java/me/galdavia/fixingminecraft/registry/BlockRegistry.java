/*
 * Registers the mod's custom blocks under the fixingminecraft namespace through a deferred
 * register, which register attaches to the mod event bus. Each entry's supplier builds its block
 * with its own property chain when the registry event fires. RegistryObject handles such as
 * GUNPOWDER_WIRE can be read elsewhere, for example by BlockEntityRegistry, only after that.
 */
package me.galdavia.fixingminecraft.registry;

import me.galdavia.fixingminecraft.block.BoiledDragonEggBlock;
import me.galdavia.fixingminecraft.block.CommonRedstoneWireBlock;
import me.galdavia.fixingminecraft.block.GrayRedStoneBlock;
import me.galdavia.fixingminecraft.block.HugeDripleafBlock;
import me.galdavia.fixingminecraft.block.TinyDripleafBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BlockRegistry {
    private static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "fixingminecraft");

    /**
     * The constructor reference means BoiledDragonEggBlock supplies its own properties through its
     * no-argument constructor.
     */
    public static final RegistryObject<Block> BOILED_DRAGON_EGG = BLOCKS.register("boiled_dragon_egg", BoiledDragonEggBlock::new);

    /**
     * Gunpowder wire is built as a GrayRedStoneBlock. It is this block, not COMMON_REDSTONE_WIRE,
     * that BlockEntityRegistry binds the common redstone wire block entity to.
     */
    public static final RegistryObject<Block> GUNPOWDER_WIRE = BLOCKS.register("gunpowder_wire", () -> new GrayRedStoneBlock(
            BlockBehaviour.Properties.m_284310_().m_60910_().m_60955_().m_60966_().m_278166_(PushReaction.DESTROY))
    );

    /**
     * Uses the same properties as the gunpowder wire except noOcclusion.
     */
    public static final RegistryObject<Block> COMMON_REDSTONE_WIRE = BLOCKS.register("common_redstone_wire", () -> new CommonRedstoneWireBlock(
            BlockBehaviour.Properties.m_284310_().m_60910_().m_60966_().m_278166_(PushReaction.DESTROY))
    );

    /**
     * The tiny dripleaf gets its own property chain, with a map colour and sound type, rather than
     * copying another block's properties.
     */
    public static final RegistryObject<Block> TINY_DRIPLEAF = BLOCKS.register("tiny_dripleaf", () -> new TinyDripleafBlock(
            BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_280574_().m_60918_(SoundType.f_154670_).m_60966_().m_60910_().m_278166_(PushReaction.DESTROY))
    );

    /**
     * Copies every property from the big dripleaf.
     */
    public static final RegistryObject<Block> HUGE_DRIPLEAF = BLOCKS.register("huge_dripleaf", () -> new HugeDripleafBlock(
            BlockBehaviour.Properties.m_60926_(Blocks.f_152545_))
    );

    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
