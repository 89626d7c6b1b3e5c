// Stand-in for the host's ChunkHolder.
package net.minecraft.server.level;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.LevelChunk;

public class ChunkHolder {
    private final LevelChunk chunk;

    public ChunkHolder(LevelChunk chunk) {
        this.chunk = chunk;
    }

    public LevelChunk m_140085_() { return chunk; }

    public ChunkPos m_140092_() { return chunk.m_7697_(); }
}
