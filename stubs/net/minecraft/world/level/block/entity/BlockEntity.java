// Stand-in for the host's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.common.extensions.IForgeBlockEntity;

public class BlockEntity extends CapabilityProvider<BlockEntity> implements IForgeBlockEntity {
    private final BlockEntityType<?> type;
    protected Level f_58857_;
    protected final BlockPos f_58858_;
    private boolean remove;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        // The state argument is dropped, while the game keeps it.
        this.type = type;
        this.f_58858_ = pos;
    }

    public BlockEntityType<?> m_58903_() { return type; }

    public BlockPos m_58899_() { return f_58858_; }

    public void m_142339_(Level level) { f_58857_ = level; }

    public void m_142466_(CompoundTag tag) {
    }

    protected void m_183515_(CompoundTag tag) {
    }

    /** The block entity's data as the host saves it with its chunk. */
    public final CompoundTag m_187482_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    /**
     * Empty; the game marks the chunk changed and updates neighbouring comparator output.
     */
    protected static void m_155232_(Level level, BlockPos pos, BlockState state) {
    }

    public void m_7651_() {
        remove = true;
        invalidateCaps();
    }

    public boolean m_58901_() { return remove; }
}
