/*
 * Adds bell rings to a FurnaceBoatEntity in bursts of up to three followed by a pause, with all
 * counting skipped when m_9236_().f_46443_ is set.
 */
package me.galdavia.fixingminecraft.entity;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.level.Level;

public class BellBoatEntity extends FurnaceBoatEntity {

    private int bellTimes;
    private int bellCooldown;

    public BellBoatEntity(EntityType<? extends Boat> type, Level level) {
        super(type, level);

    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_) {
            return;
        }
        // Once bellTimes reaches 3, 60 calls only count bellCooldown up; the next call resets both
        // counters and can ring again.
        if (bellCooldown >= 60) {
            bellCooldown = 0;
            bellTimes = 0;
        }
        if (bellTimes >= 3) {
            bellCooldown++;
            return;
        }
        // Each call rings with 1-in-12 odds, and only while both paddles move.
        if (this.m_38313_(0) && this.m_38313_(1) && this.f_19796_.m_188503_(12) == 0) {
            this.m_5496_(SoundEvents.f_11699_, 2.0F, 1.0F);
            bellTimes++;
        }
    }
}
