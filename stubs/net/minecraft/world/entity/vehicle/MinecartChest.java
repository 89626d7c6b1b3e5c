// Stand-in for the host's MinecartChest.
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class MinecartChest extends Minecart {
    public MinecartChest(EntityType<?> type, Level level) {
        super(type, level);
    }
}
