// Stand-in for the host's Minecart.
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Real MinecartChest doesn't extend this.
 */
public class Minecart extends Entity {
    public Minecart(EntityType<?> type, Level level) {
        super(type, level);
    }
}
