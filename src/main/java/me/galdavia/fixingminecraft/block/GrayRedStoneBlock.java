package me.galdavia.fixingminecraft.block;

/**
 * The gunpowder wire, tinted a gray that follows its power.
 */
public class GrayRedStoneBlock extends RedstoneWireBlock {
    public GrayRedStoneBlock(Properties properties) {
        super(properties);
    }

    /**
     * An opaque gray for the stronger of the two powers: 0 gives 0x404040 and 15 gives white.
     */
    public static int getColorForPower(int minimumPower, int power) {
        int shade = 0x40 + Math.max(minimumPower, power) * (0xFF - 0x40) / 15;
        return 0xFF000000 | shade << 16 | shade << 8 | shade;
    }
}
