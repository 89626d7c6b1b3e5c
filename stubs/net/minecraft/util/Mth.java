// Stand-in for the host's Mth.
package net.minecraft.util;

public class Mth {
    /**
     * Exact sine, where the host uses a lookup table.
     */
    public static float m_14031_(float f) { return (float) Math.sin(f); }

    public static float m_14089_(float f) { return (float) Math.cos(f); }

    public static boolean m_14033_(float a, float b) { return Math.abs(b - a) < 1.0E-5F; }

    public static float m_14036_(float value, float min, float max) { return value < min ? min : Math.min(value, max); }

    public static int m_14107_(double d) { return (int) Math.floor(d); }
}
