// Stand-in for the host's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    /**
     * Air, grass, cauldron, fire, lightning rod, note block, TNT and the pressure plate are plain
     * Block here, with bare properties, where the game uses dedicated block classes.
     */
    public static final Block f_50016_ = register("air", new Block(Properties.m_284310_().m_60910_().m_280574_()));
    public static final Block f_50069_ = register("stone", new Block(Properties.m_284310_()));
    public static final Block f_50034_ = register("grass", new Block(Properties.m_284310_().m_60910_().m_280574_()));
    public static final Block f_49990_ = register("water", new LiquidBlock(Fluids.f_76193_, Fluids.f_76192_, Properties.m_284310_().m_60910_().m_280574_()));
    public static final Block f_49991_ = register("lava", new LiquidBlock(Fluids.f_76195_, Fluids.f_76194_, Properties.m_284310_().m_60910_().m_280574_()));
    public static final Block f_152476_ = register("water_cauldron", new LayeredCauldronBlock(Properties.m_284310_(), CauldronInteraction.WATER));
    public static final Block f_50256_ = register("cauldron", new Block(Properties.m_284310_()));
    public static final Block f_50683_ = register("campfire", new CampfireBlock(Properties.m_284310_()));
    public static final Block f_50083_ = register("fire", new Block(Properties.m_284310_().m_60910_().m_280574_()));
    public static final Block f_50260_ = register("dragon_egg", new DragonEggBlock(Properties.m_284310_()));
    public static final Block f_152545_ = register("big_dripleaf", new BigDripleafBlock(Properties.m_284310_()));
    public static final Block f_152587_ = register("lightning_rod", new Block(Properties.m_284310_()));
    public static final Block f_50065_ = register("note_block", new Block(Properties.m_284310_()));
    public static final Block f_50077_ = register("tnt", new Block(Properties.m_284310_()));
    public static final Block f_50094_ = register("furnace", new FurnaceBlock(Properties.m_284310_()));
    public static final Block f_50125_ = register("snow", new SnowLayerBlock(Properties.m_284310_()));
    public static final Block f_50326_ = register("light_weighted_pressure_plate", new Block(Properties.m_284310_().m_60910_()));
    public static final Block f_50680_ = register("bell", new BellBlock(Properties.m_284310_()));

    private static Block register(String name, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation(name), block);
        return block;
    }
}
