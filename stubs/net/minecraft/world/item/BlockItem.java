// Stand-in for the host's BlockItem.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        f_41373_.put(block, this);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        return m_40576_(new BlockPlaceContext(context));
    }

    /** Places the block on the clicked face, if the place allows it; one item used up unless in creative. */
    public InteractionResult m_40576_(BlockPlaceContext context) {
        if (!context.m_7059_()) return InteractionResult.FAIL;
        BlockState state = block.m_5573_(context);
        if (state == null || !m_40610_(context, state)) return InteractionResult.FAIL;
        Level level = context.m_43725_();
        level.m_46597_(context.m_8083_(), state);
        Player player = context.m_43723_();
        if (player == null || !player.m_150110_().f_35937_) context.m_43722_().m_41774_(1);
        return InteractionResult.m_19078_(level.f_46443_);
    }

    /**
     * Always true in this stub; Minecraft's BlockItem also checks that the state can survive there
     * and that no entity is in the way.
     */
    protected boolean m_40610_(BlockPlaceContext context, BlockState state) {
        return true;
    }

    @Override
    public String m_5524_() { return block.m_7705_(); }
}
