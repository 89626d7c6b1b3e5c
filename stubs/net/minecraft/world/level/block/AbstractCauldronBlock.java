// Stand-in for the host's AbstractCauldronBlock.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public abstract class AbstractCauldronBlock extends Block {
    protected final Map<Item, CauldronInteraction> f_151943_;

    public AbstractCauldronBlock(Properties properties, Map<Item, CauldronInteraction> interactions) {
        super(properties);
        this.f_151943_ = interactions;
    }

    /** Runs the held item's interaction; an item without one passes. */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack stack = player.m_21120_(hand);
        CauldronInteraction interaction = f_151943_.get(stack.m_41720_());
        // An item with no entry passes here through the null check; the game's interaction maps
        // instead hold a default interaction that returns PASS.
        return interaction == null ? InteractionResult.PASS : interaction.interact(state, level, pos, player, hand, stack);
    }
}
