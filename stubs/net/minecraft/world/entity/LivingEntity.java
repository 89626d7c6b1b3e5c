// Stand-in for the host's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;

public abstract class LivingEntity extends Entity {
    public float f_20883_;
    private float health = 20;
    private ItemStack mainHand = ItemStack.f_41583_, offHand = ItemStack.f_41583_;
    protected ItemStack f_20935_ = ItemStack.f_41583_;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    public float m_21223_() { return health; }

    @Override
    public boolean m_6084_() { return super.m_6084_() && health > 0; }

    /** Takes the damage (after Forge's LivingDamageEvent, which may change or cancel it). */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Unlike the game's hurt, this posts only Forge's LivingDamageEvent, with no attack or
        // hurt event, and applies no armour and no invulnerability ticks after a hit.
        if (m_9236_().f_46443_ || !m_6084_()) return false;
        LivingDamageEvent event = new LivingDamageEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        health -= event.getAmount();
        f_19864_ = true;
        return true;
    }

    /** Pushed away from (x, z) by strength; on the ground it also hops. */
    public void m_147240_(double strength, double x, double z) {
        // Unlike the game, this ignores knockback resistance and posts no Forge
        // LivingKnockBackEvent.
        if (strength <= 0) return;
        f_19864_ = true;
        Vec3 v = m_20184_(), push = new Vec3(x, 0, z).m_82541_().m_82490_(strength);
        m_20334_(v.f_82479_ / 2 - push.f_82479_, f_19861_ ? Math.min(0.4, v.f_82480_ / 2 + strength) : v.f_82480_, v.f_82481_ / 2 - push.f_82481_);
    }

    public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? m_21205_() : m_21206_(); }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) mainHand = stack;
        else offHand = stack;
    }

    public ItemStack m_21205_() { return mainHand; }

    public ItemStack m_21206_() { return offHand; }

    /**
     * Empty here; the game's method starts the arm-swing animation.
     */
    public void m_21190_(InteractionHand hand) {
    }

    public void m_6672_(InteractionHand hand) {
        // Unlike the game, this posts no Forge use-start event and sets no use duration.
        f_20935_ = m_21120_(hand);
        usedHand = hand;
    }

    /** Finishes using the item in hand (eating): Forge's LivingEntityUseItemEvent.Finish follows. */
    public void m_8095_() {
        if (f_20935_.m_41619_()) return;
        ItemStack copy = f_20935_.m_41777_();
        ItemStack result = f_20935_.m_41720_().m_5922_(f_20935_, m_9236_(), this);
        LivingEntityUseItemEvent.Finish event = new LivingEntityUseItemEvent.Finish(this, copy, 0, result);
        MinecraftForge.EVENT_BUS.post(event);
        m_21008_(usedHand, event.getResultStack());
        f_20935_ = ItemStack.f_41583_;
    }
}
