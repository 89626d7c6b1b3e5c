// Stand-in for the host's ServerLevel.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final ServerChunkCache chunkSource;

    public ServerLevel(MinecraftServer server) {
        super(false, server.m_129894_());
        this.server = server;
        this.chunkSource = new ServerChunkCache(this);
    }

    @Override
    public MinecraftServer m_7654_() { return server; }

    public ServerChunkCache m_7726_() { return chunkSource; }

    /** Sends particles to the level's players: recorded, and the count of players reached returned. */
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new Particle(type, x, y, z, count));
        return m_6907_().size();
    }
}
