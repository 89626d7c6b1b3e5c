// Stand-in for the host's Explosion.
package net.minecraft.world.level;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

/** An explosion as the level recorded it (this stand-in does not simulate the blast). */
public record Explosion(Entity source, DamageSource damageSource, double x, double y, double z, float radius, boolean fire,
                        Level.ExplosionInteraction interaction) {
}
