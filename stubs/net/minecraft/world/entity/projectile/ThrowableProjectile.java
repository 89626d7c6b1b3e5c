// Stand-in for the host's ThrowableProjectile.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
    }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
        this(type, level);
        m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());
        m_5602_(shooter);
    }

    /** Hits what is in the way, then flies on by its velocity, slowed by air and pulled down. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        hitAndMove();
        Vec3 v = m_20184_().m_82490_(0.99);
        if (!m_20068_()) v = v.m_82520_(0, -0.03, 0);
        m_20256_(v);
    }
}
