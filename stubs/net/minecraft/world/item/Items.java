// Stand-in for the host's Items.
package net.minecraft.world.item;

import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    public static final Item f_41905_ = block("stone", Blocks.f_50069_);
    public static final Item f_42409_ = register("flint_and_steel", new Item(new Item.Properties().m_41503_(64)));
    public static final Item f_42415_ = register("diamond", new Item(new Item.Properties()));
    public static final Item f_42446_ = register("bucket", new Item(new Item.Properties().m_41487_(16)));
    public static final Item f_42447_ = register("water_bucket", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42590_ = register("glass_bottle", new Item(new Item.Properties()));
    public static final Item f_42589_ = register("potion", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42521_ = register("egg", new Item(new Item.Properties().m_41487_(16)));
    public static final Item f_42686_ = register("nether_star", new Item(new Item.Properties()));
    public static final Item f_42716_ = register("heart_of_the_sea", new Item(new Item.Properties()));
    public static final Item f_42613_ = register("fire_charge", new FireChargeItem(new Item.Properties()));
    public static final Item f_42403_ = register("gunpowder", new Item(new Item.Properties()));
    public static final Item f_151033_ = block("lightning_rod", Blocks.f_152587_);
    public static final Item f_42406_ = register("bread", new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(5).m_38767_())));

    static {
        CauldronInteraction.WATER.put(f_42446_, takeWater(f_42447_, 3));
        CauldronInteraction.WATER.put(f_42590_, takeWater(f_42589_, 1));
    }

    /** On the server, the held item becomes filled and the cauldron loses that many levels of water. */
    private static CauldronInteraction takeWater(Item filled, int levels) {
        return (state, level, pos, player, hand, stack) -> {
            if (!level.f_46443_) {
                // The held stack becomes one filled item whatever its size; Minecraft uses up one
                // item and puts the filled one in the inventory when others remain.
                player.m_21008_(hand, new ItemStack(filled));
                // A bucket fills from any level here, emptying the cauldron; Minecraft fills a
                // bucket only from a full cauldron.
                int left = state.m_61143_(LayeredCauldronBlock.f_153514_) - levels;
                level.m_46597_(pos, left > 0 ? state.m_61124_(LayeredCauldronBlock.f_153514_, left) : Blocks.f_50256_.m_49966_());
            }
            return InteractionResult.m_19078_(level.f_46443_);
        };
    }

    private static Item block(String name, Block block) {
        return register(name, new BlockItem(block, new Item.Properties()));
    }

    private static Item register(String name, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation(name), item);
        return item;
    }
}
