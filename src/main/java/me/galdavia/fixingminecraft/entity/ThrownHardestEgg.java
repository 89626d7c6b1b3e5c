package me.galdavia.fixingminecraft.entity;

import me.galdavia.fixingminecraft.registry.EntityRegistry;
import me.galdavia.fixingminecraft.registry.ItemRegistry;

import net.minecraft.core.Direction;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

/**
 * Egg that shoves a hit entity back hard and then deals the final damage a few calls later. Off
 * blocks, it bounces faster each time, up to a 5× boost and 5 blocks a tick.
 */
public class ThrownHardestEgg extends ThrowableItemProjectile {
    private int bounceCount = 0;
    /**
     * Set by an entity hit. While it is non-null, m_8119_ counts ticksToDiscard down.
     */
    private Entity target;
    private int ticksToDiscard = 1;

    /**
     * Constructor used for entity registration and loading from NBT data.
     *
     * @param entityType The entity type of this projectile.
     * @param level      The level the entity is in.
     */
    public ThrownHardestEgg(EntityType<? extends ThrowableItemProjectile> entityType, Level level) {
        super(entityType,level);
        
    }

    /**
     * Constructor used when the projectile is spawned by a living entity (e.g., a player).
     *
     * @param level The level the entity is thrown in.
     * @param shooter The LivingEntity who threw the projectile.
     */
    public ThrownHardestEgg(Level level, LivingEntity shooter) {
        super(EntityRegistry.HARDEST_THROWN_EGG.get(), shooter, level);
    }

    @Override
    public void m_8119_() {
        // IMPORTANT: Call the super method to ensure all base projectile logic runs.
        super.m_8119_();

        if (target == null) {
            return;
        }
        // This is a post-decrement starting from 1, so the check passes on the third call after
        // the hit (1, then 0, then -1 < 0). target is only set on the server, so this
        // path runs only there.
        if (ticksToDiscard-- < 0) {
            // Deal lethal damage to the hit target, then discard the projectile
            target.m_6469_(this.m_269291_().m_269390_(this, this.m_19749_()), Float.MAX_VALUE);

            this.m_146870_();
        }
    }

    

    @Override
    protected void m_5790_(@NotNull EntityHitResult hitResult) {
        if (!this.m_9236_().f_46443_) {
            // The knockback direction is the velocity scaled by 50.5 and negated; a velocity x of
            // 0.4 gives -20.2.
            if (hitResult.m_82443_() instanceof LivingEntity livingEntity) {
                double knockbackStrength = 50.5;
                double knockbackX = this.m_20184_().f_82479_ * knockbackStrength;
                double knockbackZ = this.m_20184_().f_82481_ * knockbackStrength;
                livingEntity.m_147240_(knockbackStrength, -knockbackX, -knockbackZ);
                livingEntity.f_19864_ = true; // Mark the entity as affected by knockback
            }
            // Stored for any entity, living or not. The egg is not removed here, and a later hit
            // replaces the target without resetting ticksToDiscard.
            this.target = hitResult.m_82443_();

        }
    }

    @Override
    protected void m_6532_(@NotNull HitResult hitResult) {
        super.m_6532_(hitResult);
        if (!this.m_9236_().f_46443_) {}
    }
    
    @Override
    protected void m_8060_(BlockHitResult hitResult) {
        // bounceCount starts at 0, so the first bounce already uses a count of 1.
        this.bounceCount += 1; // Increment bounce count

        Vec3 currentVelocity = this.m_20184_();
        Direction hitFace = hitResult.m_82434_();
        Vec3 normal = Vec3.m_82528_(hitFace.m_122436_());

        double dotProduct = currentVelocity.m_82526_(normal);
        Vec3 reflectedVelocity = currentVelocity.m_82546_(normal.m_82490_(2.0 * dotProduct));

        // --- Dynamic Bounciness and Explosive Force ---
        double baseOverallBoost = 1.5;
        double baseVerticalBoost = 1.05; // Also boost vertical for initial bounce
        double boostIncrementPerBounce = 0.65; // Extra boost added for each subsequent bounce

        // On bounce 1 the horizontal boost is 2.15 and the vertical boost is 0.9125. Both grow by
        // 0.65 per bounce.
        double currentOverallSpeedBoost = baseOverallBoost + (this.bounceCount * boostIncrementPerBounce);
        double currentVerticalSpeedBoost = (baseVerticalBoost/4) + (this.bounceCount * boostIncrementPerBounce);

        // Cap the maximum boost to prevent extreme speeds/clipping
        double maxSpeedBoost = 5.0;
        // Horizontal reaches the cap at bounce 6 (5.4 becomes 5.0), and vertical at bounce 8
        // (5.4625 becomes 5.0).
        currentOverallSpeedBoost = Math.min(currentOverallSpeedBoost, maxSpeedBoost);
        currentVerticalSpeedBoost = Math.min(currentVerticalSpeedBoost, maxSpeedBoost);

        // Apply the boosts to the reflected velocity
        // Scale the horizontal components evenly
        Vec3 newVelocity = reflectedVelocity.m_82542_(currentOverallSpeedBoost,
                                                     currentVerticalSpeedBoost,
                                                     currentOverallSpeedBoost);
        // The boosts multiply a speed that earlier bounces already raised, so the speed itself is
        // capped at maxSpeedBoost blocks a tick too.
        if (newVelocity.m_82553_() > maxSpeedBoost) {
            newVelocity = newVelocity.m_82541_().m_82490_(maxSpeedBoost);
        }

        // --- Ensure there's always *some* bounce ---
        if (newVelocity.m_82556_() < 0.1) { // If velocity is very low
            // A squared length below 0.1 is reset to a speed of exactly 0.5 along the current
            // direction.
            newVelocity = newVelocity.m_82541_().m_82490_(0.5); // Normalize to get direction, then set a small strength
        }

        this.m_20256_(newVelocity);

        // --- Final Discard Logic ---
        if (newVelocity.m_82556_() < 0.01 && this.bounceCount > 0) {
            this.m_146870_();
        }

        // --- Particle effects ---
        if (!this.m_9236_().f_46443_) {
             // The bounce itself runs on both sides; only this particle spawn is limited to the
             // server.
             this.m_9236_().m_7106_(ParticleTypes.f_123797_,
                                    this.m_20185_(), this.m_20186_(), this.m_20189_(),
                                    0.0, 0.0, 0.0); // Particle on bounce
        }
    }
    
    @Override
    public void m_7822_(byte pId) {
        if (pId != 3) { // Only the particle event ID is handled
            return;
        }
        for (int i = 0; i < 8; ++i) {
            // This creates the "breaking" particle effect using the projectile's item
            this.m_9236_().m_7106_(new ItemParticleOption(ParticleTypes.f_123752_, this.m_7846_()),
                    this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    (this.f_19796_.m_188501_() - 0.5) * 0.08, // Random spread X
                    (this.f_19796_.m_188501_() - 0.5) * 0.08, // Random spread Y
                    (this.f_19796_.m_188501_() - 0.5) * 0.08); // Random spread Z
        }
    }

    @NotNull
    @Override
    protected Item m_7881_() {
        // This is the method that returns the default item of the projectile.
        return ItemRegistry.HARDEST_BOILED_EGG.get(); // The visual comes from the new item
    }
}
