/*
 * Defines a block that can face any horizontal direction. Its m_6240_ override runs the parent's
 * behaviour first. On the server only, it then spawns 120 ender dragons on a diagonal line that
 * starts at the block's position, and pushes the player straight up. Its state definition adds the
 * inherited facing property after the parent's properties.
 */
package me.galdavia.fixingminecraft.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BoiledDragonEggBlock extends HorizontalDirectionalBlock {

    /**
     * The block takes its base properties from Blocks.f_50260_ through m_60926_.
     */
    public BoiledDragonEggBlock() {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50260_));
    }

    @Override
    public void m_6240_(Level level, Player player, BlockPos blockPos, BlockState blockState, @Nullable BlockEntity blockEntity, ItemStack itemStack) {
        super.m_6240_(level, player, blockPos, blockState, blockEntity, itemStack);
        // Returns before spawning on the client, so the dragons and the push below happen only
        // on the server.
        if (level.m_5776_()) return;

        // Dragon i moves i blocks further along all three coordinates, so dragon 0 sits at the
        // block and dragon 119 sits 119 blocks off on each axis.
        for (int i = 0; i < 120; i++) {
            EnderDragon dragon = new EnderDragon(EntityType.f_20565_, level);
            dragon.m_6034_(blockPos.m_123341_() + i, blockPos.m_123342_() + i, blockPos.m_123343_() + i);
            level.m_7967_(dragon);
        }

        // The push has a vertical component of 5.5 and no horizontal component.
        player.m_246865_(new Vec3(0.0, 5.5, 0.0));
        player.f_19864_ = true;
    }

    @Override
    protected void m_7926_(StateDefinition.@NotNull Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        // Adds FACING after the parent's properties.
        builder.m_61104_(new Property[]{f_54117_});
    }

}
