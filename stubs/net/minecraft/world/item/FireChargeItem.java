// Stand-in for the host's FireChargeItem (plain, for running the mod outside the game).
package net.minecraft.world.item;

public class FireChargeItem extends Item {
    public FireChargeItem(Properties properties) {
        super(properties);
    }
}
