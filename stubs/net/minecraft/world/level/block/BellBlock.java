// Stand-in for the host's BellBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BellBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BellAttachType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class BellBlock extends BaseEntityBlock {
    public static final DirectionProperty f_49679_ = BlockStateProperties.f_61374_;
    public static final EnumProperty<BellAttachType> f_49680_ = EnumProperty.m_61587_("attachment", BellAttachType.class);
    public static final BooleanProperty f_49681_ = BlockStateProperties.f_61448_;

    public BellBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_49679_, f_49680_, f_49681_);
    }

    /**
     * m_142354_ is not overridden, so the EntityBlock default of null applies; the game's bell
     * returns a ticker for its block entity.
     */
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new BellBlockEntity(pos, state);
    }
}
