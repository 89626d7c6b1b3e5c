package me.galdavia.fixingminecraft.entity;

import me.galdavia.fixingminecraft.registry.EntityRegistry;
import me.galdavia.fixingminecraft.registry.ItemRegistry;

import net.minecraft.core.Direction;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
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
 * Egg projectile that deals 5 damage and strong knockback to entities, and bounces off blocks at
 * 95% speed until it slows down.
 */
public class ThrownHarderEgg extends ThrowableItemProjectile {
    public ThrownHarderEgg(EntityType<? extends ThrowableItemProjectile> entityType, Level level) {
        super(entityType,level);
        
    }

    public ThrownHarderEgg(Level level, LivingEntity shooter) {
        super(EntityRegistry.HARDER_THROWN_EGG.get(), shooter, level);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // The 400-call lifetime is enforced only on the server.
        if (this.m_9236_().f_46443_) {
            return;
        }

        // Skip if already removed
        if (this.m_213877_()) {
            return;
        }

        // Discard after 20 seconds (400 ticks)
        if (this.f_19797_ >= 400) { // 20 * 20 ticks/second = 400 ticks
            this.m_146870_();
        }
    }

    @Override
    protected void m_5790_(@NotNull EntityHitResult hitResult) {
        if (!this.m_9236_().f_46443_) {
            System.out.println("Hit entity");
            // A flat 5 damage is applied to any hit entity, before the living-only knockback
            // below.
            hitResult.m_82443_().m_6469_(this.m_269291_().m_269390_(this, this.m_19749_()), 5.0F);

            if (hitResult.m_82443_() instanceof LivingEntity livingEntity) {
                // The strength is passed as 10, and the direction is the velocity scaled by 10 and
                // negated. For example, a velocity x of 0.3 and z of -0.2 gives -3 and 2.
                double knockbackStrength = 10.0;
                double knockbackX = this.m_20184_().f_82479_ * knockbackStrength;
                double knockbackZ = this.m_20184_().f_82481_ * knockbackStrength;
                livingEntity.m_147240_(knockbackStrength, -knockbackX, -knockbackZ);
                livingEntity.f_19864_ = true; // Mark the entity as affected by knockback
                System.out.println("Hit entity knockback");
            }

            this.m_146870_(); // Discard the egg entity after it hits
            
        }
        System.out.println("Hit entity completed");
    }

    @Override
    protected void m_6532_(@NotNull HitResult hitResult) {
        super.m_6532_(hitResult);
        if (!this.m_9236_().f_46443_) {}
    }
    
    @Override
    protected void m_8060_(BlockHitResult hitResult) {
        // Call the super method to handle the standard bounce/collision logic
        super.m_8060_(hitResult);

        // --- Custom Knockback with Bounce/Tumble and Vertical Influence ---

        // Get the entity's current velocity vector (world coordinates)
        Vec3 currentVelocity = this.m_20184_();

        // Get the direction of the block face that was hit
        Direction hitFace = hitResult.m_82434_();

        // Calculate the outward Normal vector for the hit surface
        // For example, if hit the UP face, normal is (0, 1, 0)
        // If hit the NORTH face (facing -Z), normal is (0, 0, -1)
        Vec3 normal = Vec3.m_82528_(hitFace.m_122436_()); // m_122436_() gets the BlockPos offset for the face's normal

        // Reflect the current velocity vector across the normal vector
        // The formula for reflecting vector v across normal n is: v - 2 * (v . n) * n
        // (where '.' is the dot product)
        // (this.m_20184_() is the velocity vector)
        // (normal is the surface normal vector)
        double dotProduct = currentVelocity.m_82526_(normal); // Dot product of velocity and normal
        // Only the component along the face normal flips. Hitting an UP face with (0.2, -0.5, 0)
        // gives a dot of -0.5 and a result of (0.2, 0.5, 0).
        Vec3 reflectedVelocity = currentVelocity.m_82546_(normal.m_82490_(2.0 * dotProduct)); // Calculate the reflected velocity vector

        // Apply a dampening factor to the reflected velocity (optional, 0-1, lower bounces less)
        // This makes the bounce less energetic and can help it settle.
        // You can adjust this value to make the bounce more or less powerful.
        double dampingFactor = 0.95; // 0.95 means it retains 95% of its energy/speed after the bounce
        // Continuing the example, this yields (0.19, 0.475, 0). This handling has no side check,
        // so both sides apply the bounce.
        Vec3 newVelocity = reflectedVelocity.m_82490_(dampingFactor); // Apply dampening to the new velocity

        // Set the egg's new velocity. This will make it bounce in the new direction and speed.
        this.m_20256_(newVelocity);

        // The purpose here is to simulate a bounce/tumble impact.

        // If the bounce velocity is very low, stop the entity (and discard)
        if (newVelocity.m_82556_() < 0.05) { // 0.05 squared length is a low threshold
            // The threshold 0.05 corresponds to a speed of about 0.224. The example's squared
            // length is 0.262, so that egg keeps bouncing.
            this.m_146870_(); // Discard the egg if it's moving very slowly
        }
    }
    
    @Override
    public void m_7822_(byte pId) {
        if (pId != 3) { // Only the particle event ID is handled
            return;
        }
        // Spawns eight particles, each with a spread in [-0.04, 0.04) on every axis.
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
        return ItemRegistry.SOFT_BOILED_EGG.get(); // The visual comes from the new item
    }
}
