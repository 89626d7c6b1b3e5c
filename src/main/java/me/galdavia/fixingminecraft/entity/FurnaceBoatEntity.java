/*
 * A plain Boat whose only change is m_213801_ returning 1; BellBoatEntity, EndCrystalBoatEntity
 * and TntBoatEntity extend it.
 */
package me.galdavia.fixingminecraft.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.level.Level;

public class FurnaceBoatEntity extends Boat {
    public FurnaceBoatEntity(EntityType<? extends Boat> type, Level level) {
        super(type, level);
    }

    protected int m_213801_() {
        return 1;
    }
}
