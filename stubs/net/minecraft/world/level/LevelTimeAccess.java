// Stand-in for the host's LevelTimeAccess.
package net.minecraft.world.level;

public interface LevelTimeAccess extends LevelReader {
    long m_8044_();

    /** The celestial angle, 0..1 over a day (0 at noon). */
    default float m_46942_(float partialTick) {
        double d = m_8044_() / 24000.0 - 0.25;
        d -= Math.floor(d);
        double e = 0.5 - Math.cos(d * Math.PI) / 2.0;
        return (float) (d * 2.0 + e) / 3.0F;
    }
}
