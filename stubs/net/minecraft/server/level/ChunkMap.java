// Stand-in for the host's ChunkMap.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.LevelChunk;

/** The loaded (ticking) chunks: the level's loaded area. */
public class ChunkMap {
    private final List<ChunkHolder> holders = new ArrayList<>();

    public ChunkMap(Level level) {
        // A fixed square of chunks round the origin, where the host loads chunks around players.
        for (int x = -Level.LOADED_CHUNKS; x < Level.LOADED_CHUNKS; x++)
            for (int z = -Level.LOADED_CHUNKS; z < Level.LOADED_CHUNKS; z++)
                holders.add(new ChunkHolder(new LevelChunk(level, new ChunkPos(x, z))));
    }

    public Iterable<ChunkHolder> m_140416_() { return holders; }
}
