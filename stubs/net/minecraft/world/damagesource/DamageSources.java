// Stand-in for the host's DamageSources.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.Fireball;

public class DamageSources {
    private static DamageSource of(ResourceKey<DamageType> type, Entity direct, Entity causing) {
        return new DamageSource(type, direct, causing);
    }

    public DamageSource m_269548_() { return of(DamageTypes.f_268450_, null, null); }

    public DamageSource m_269233_() { return of(DamageTypes.f_268631_, null, null); }

    public DamageSource m_269387_() { return of(DamageTypes.f_268468_, null, null); }

    public DamageSource m_269264_() { return of(DamageTypes.f_268433_, null, null); }

    /**
     * Always the explosion type, where the host picks player_explosion when both entities are
     * given.
     */
    public DamageSource m_269036_(Entity source, Entity attacker) { return of(DamageTypes.f_268565_, source, attacker); }

    public DamageSource m_269390_(Entity projectile, Entity owner) { return of(DamageTypes.f_268556_, projectile, owner); }

    public DamageSource m_269453_(Fireball fireball, Entity owner) { return of(DamageTypes.f_268671_, fireball, owner); }
}
