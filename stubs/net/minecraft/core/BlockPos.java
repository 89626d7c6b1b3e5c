// Stand-in for the host's BlockPos.
package net.minecraft.core;

import net.minecraft.util.Mth;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public static BlockPos m_274446_(Position p) {
        return new BlockPos(Mth.m_14107_(p.m_7096_()), Mth.m_14107_(p.m_7098_()), Mth.m_14107_(p.m_7094_()));
    }

    /**
     * Always returns a new position, even for a zero offset, where the game returns the same
     * instance.
     */
    public BlockPos m_7918_(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }

    public BlockPos m_121945_(Direction d) { return m_7918_(d.m_122436_().x, d.m_122436_().y, d.m_122436_().z); }

    public BlockPos m_7494_() { return m_7918_(0, 1, 0); }

    public BlockPos m_7495_() { return m_7918_(0, -1, 0); }

    public BlockPos m_122012_() { return m_7918_(0, 0, -1); }

    public BlockPos m_122019_() { return m_7918_(0, 0, 1); }

    public BlockPos m_122024_() { return m_7918_(-1, 0, 0); }

    public BlockPos m_122029_() { return m_7918_(1, 0, 0); }

    /** Packs the position into one long (x, z: 26 bits, y: 12 bits). */
    public long m_121878_() {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | (long) y & 0xFFFL;
    }
}
