// Stand-in for the host's LevelWriter.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelWriter {
    /**
     * Abstract here; a default in-game.
     */
    boolean m_46597_(BlockPos pos, BlockState state);

    boolean m_46961_(BlockPos pos, boolean dropBlock);

    boolean m_7967_(Entity entity);
}
