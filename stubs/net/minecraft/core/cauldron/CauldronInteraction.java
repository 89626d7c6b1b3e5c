// Stand-in for the host's CauldronInteraction.
package net.minecraft.core.cauldron;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** What a held item does to a cauldron it is used on. */
public interface CauldronInteraction {
    /** The water cauldron's interactions; the stand-in's Items fills it. */
    Map<Item, CauldronInteraction> WATER = new HashMap<>();

    InteractionResult interact(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, ItemStack stack);
}
