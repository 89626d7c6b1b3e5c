// Stand-in for the host's LevelReader.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends BlockAndTintGetter {
    BlockPos m_5452_(Heightmap.Types type, BlockPos pos);

    RegistryAccess m_9598_();
}
