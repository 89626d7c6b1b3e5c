// Stand-in for the host's LayeredCauldronBlock.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Unlike the game's, this cauldron does not put out burning entities inside it.
 */
public class LayeredCauldronBlock extends AbstractCauldronBlock {
    public static final IntegerProperty f_153514_ = BlockStateProperties.f_61418_;

    public LayeredCauldronBlock(Properties properties, Map<Item, CauldronInteraction> interactions) {
        super(properties, interactions);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_153514_);
    }
}
