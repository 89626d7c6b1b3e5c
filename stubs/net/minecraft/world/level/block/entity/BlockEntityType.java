// Stand-in for the host's BlockEntityType.
package net.minecraft.world.level.block.entity;

import com.mojang.datafixers.types.Type;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** A block entity type; the block's m_142194_ makes its block entities here, so the type holds nothing. */
public class BlockEntityType<T extends BlockEntity> {
    public static final BlockEntityType<BellBlockEntity> f_58909_ = Builder.m_155273_(BellBlockEntity::new, Blocks.f_50680_).m_58966_(null);

    @FunctionalInterface
    public interface BlockEntitySupplier<T extends BlockEntity> {
        T m_155267_(BlockPos pos, BlockState state);
    }

    public static final class Builder<T extends BlockEntity> {
        public static <T extends BlockEntity> Builder<T> m_155273_(BlockEntitySupplier<? extends T> factory, Block... blocks) {
            return new Builder<>();
        }

        public BlockEntityType<T> m_58966_(Type<?> dataType) { return new BlockEntityType<>(); }
    }
}
