// Stand-in for the host's RandomSource.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource m_216335_(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            public double m_188500_() { return random.nextDouble(); }

            public float m_188501_() { return random.nextFloat(); }

            public int m_188503_(int bound) { return random.nextInt(bound); }

            public void m_188584_(long seed) { random.setSeed(seed); }
        };
    }

    static RandomSource m_216327_() { return m_216335_(new Random().nextLong()); }

    double m_188500_();

    float m_188501_();

    int m_188503_(int bound);

    void m_188584_(long seed);
}
