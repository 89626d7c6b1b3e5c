/*
 * Reuses the parent's sound, launch and stack use unchanged, and only swaps the projectile for a
 * ThrownHardestEgg.
 */
package me.galdavia.fixingminecraft.item;

import me.galdavia.fixingminecraft.entity.ThrownHardestEgg;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.level.Level;

/**
 * Thrown like the harder egg, as a ThrownHardestEgg.
 */
public class HardestBoiledEggItem extends HarderBoiledEggItem {
    public HardestBoiledEggItem(Properties properties) {
        super(properties);
    }

    /**
     * Called by the inherited use method on the server only.
     */
    @Override
    protected ThrowableItemProjectile createEgg(Level level, Player player) {
        return new ThrownHardestEgg(level, player);
    }
}
