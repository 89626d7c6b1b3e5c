// Stand-in for the host's MapColor.
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor f_283915_ = new MapColor(31744);
    public final int f_283871_;

    private MapColor(int color) {
        this.f_283871_ = color;
    }
}
