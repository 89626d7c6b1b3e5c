/*
 * A Fireball that acts only when f_46443_ is false. It deals a flat 6 damage to an entity it
 * strikes, then sets off a fire-starting explosion at its stored power and removes itself. The
 * power is synced entity data, 1 by default, saved and restored under ExplosionPower, so
 * setExplosionPower must be called before impact to change the blast.
 */
package me.galdavia.fixingminecraft.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Fireball;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

import org.jetbrains.annotations.NotNull;

public class FireChargeEntity extends Fireball {

    /**
     * Integer accessor holding the power passed to the explosion in m_6532_.
     */
    private static final EntityDataAccessor<Integer> POWER = SynchedEntityData.m_135353_(FireChargeEntity.class, EntityDataSerializers.f_135028_);

    public FireChargeEntity(EntityType<? extends Fireball> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
        // Calling super keeps the parent's synced entries registered alongside POWER.
        super.m_8097_();
        this.f_19804_.m_135372_(POWER, 1);
    }

    @Override
    protected void m_6532_(@NotNull HitResult hitResult) {
        // The parent's hit handling runs first. Then the server creates a
        // fire-starting explosion at the stored power and removes the charge.
        super.m_6532_(hitResult);
        if (!this.m_9236_().f_46443_) {
            m_9236_().m_255391_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    getExplosionPower(), true, Level.ExplosionInteraction.MOB);
            m_146870_();
        }
    }

    @Override
    protected void m_5790_(@NotNull EntityHitResult hitResult) {
        super.m_5790_(hitResult);
        if (!this.m_9236_().f_46443_) {
            Entity target = hitResult.m_82443_();
            Entity owner = this.m_19749_();

            // The 6 damage does not depend on the explosion power.
            target.m_6469_(this.m_269291_().m_269453_(this, owner), 6.0F);
            // Enchantment effects run only when the owner is a living entity.
            if (owner instanceof LivingEntity livingEntity) {
                this.m_19970_(livingEntity, target);
            }

        }
    }

    @Override
    public void m_7380_(@NotNull CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("ExplosionPower", getExplosionPower());
    }

    @Override
    public void m_7378_(@NotNull CompoundTag compoundTag) {
        super.m_7378_(compoundTag);

        // Without the key the power keeps its current value, which is 1 for a freshly built
        // charge.
        if (compoundTag.m_128441_("ExplosionPower")) {
            setExplosionPower(compoundTag.m_128451_("ExplosionPower"));
        }
    }

    /**
     * Takes any int; the value is stored in the synced data, so it reaches the other side as well.
     */
    public void setExplosionPower(int explosionPower) {
        this.f_19804_.m_135381_(POWER, explosionPower);
    }

    public int getExplosionPower() {
        return this.f_19804_.m_135370_(POWER);
    }
}
