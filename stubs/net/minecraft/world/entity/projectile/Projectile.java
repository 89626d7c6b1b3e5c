// Stand-in for the host's Projectile.
package net.minecraft.world.entity.projectile;

import java.util.Optional;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void m_5602_(Entity owner) { this.owner = owner; }

    public Entity m_19749_() { return owner; }

    /** Aims along a rotation (degrees) at a speed, with a little spread. */
    public void m_37251_(Entity shooter, float xRot, float yRot, float zOffset, float velocity, float inaccuracy) {
        double r = Math.PI / 180;
        Vec3 direction = new Vec3(-Math.sin(yRot * r) * Math.cos(xRot * r), -Math.sin((xRot + zOffset) * r), Math.cos(yRot * r) * Math.cos(xRot * r));
        // The game draws its spread from a non-uniform random distribution, while this stub adds
        // uniform noise in the range ±0.0075·inaccuracy on each axis.
        Vec3 spread = new Vec3(f_19796_.m_188500_() - 0.5, f_19796_.m_188500_() - 0.5, f_19796_.m_188500_() - 0.5).m_82490_(0.015 * inaccuracy);
        // The game adds the shooter's vertical motion only while the shooter is off the ground. It
        // also sets the rotation from the new velocity, unlike the raw angles used below.
        m_20256_(direction.m_82541_().m_82549_(spread).m_82490_(velocity).m_82549_(shooter.m_20184_()));
        m_146922_(yRot);
        m_146926_(xRot);
    }

    /** What the projectile hits moving by its velocity this tick: the first block, or an entity before it. */
    protected HitResult hitOnMove() {
        Vec3 from = m_20182_(), to = from.m_82549_(m_20184_());
        HitResult hit = m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        if (hit.m_6662_() != HitResult.Type.MISS) to = hit.m_82450_();
        AABB path = m_20191_().m_82386_(to.f_82479_ - from.f_82479_, to.f_82480_ - from.f_82480_, to.f_82481_ - from.f_82481_);
        AABB sweep = new AABB(Math.min(m_20191_().f_82288_, path.f_82288_), Math.min(m_20191_().f_82289_, path.f_82289_), Math.min(m_20191_().f_82290_, path.f_82290_),
                Math.max(m_20191_().f_82291_, path.f_82291_), Math.max(m_20191_().f_82292_, path.f_82292_), Math.max(m_20191_().f_82293_, path.f_82293_)).m_82400_(0.3);
        Entity nearest = null;
        double best = Double.MAX_VALUE;
        for (Entity e : m_9236_().m_45976_(Entity.class, sweep)) {
            // This stub always skips the owner, whereas the game ignores the owner only until the
            // projectile has left it.
            if (e == this || e == owner) continue;
            Optional<Vec3> at = e.m_20191_().m_82400_(0.3).m_82371_(from, to);
            double d = at.map(p -> p.m_82554_(from)).orElse(e.m_20191_().m_82400_(0.3).m_82381_(m_20191_()) ? 0.0 : Double.MAX_VALUE);
            if (d < best) {
                best = d;
                nearest = e;
            }
        }
        return nearest != null ? new EntityHitResult(nearest) : hit;
    }

    /** Hits what is in the way, then moves by the velocity. */
    protected void hitAndMove() {
        HitResult hit = hitOnMove();
        if (hit.m_6662_() != HitResult.Type.MISS) m_6532_(hit);
        m_146884_(m_20182_().m_82549_(m_20184_()));
    }

    protected void m_6532_(HitResult hit) {
        if (hit.m_6662_() == HitResult.Type.ENTITY) m_5790_((EntityHitResult) hit);
        else if (hit.m_6662_() == HitResult.Type.BLOCK) m_8060_((BlockHitResult) hit);
    }

    protected void m_5790_(EntityHitResult hit) {
    }

    /**
     * Empty here, whereas the game's block hit lets the struck block react to the projectile.
     */
    protected void m_8060_(BlockHitResult hit) {
    }
}
