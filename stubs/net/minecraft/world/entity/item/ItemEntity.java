// Stand-in for the host's ItemEntity.
package net.minecraft.world.entity.item;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;
    private int health = 5;
    private int age;
    private int pickupDelay;
    public int lifespan = 6000;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.f_20461_, level);
        m_6034_(x, y, z);
        m_32045_(stack);
    }

    public ItemStack m_32055_() { return item; }

    public void m_32045_(ItemStack stack) { item = stack; }

    public void m_32062_() { pickupDelay = Short.MAX_VALUE; }

    public boolean m_32063_() { return pickupDelay > 0; }

    /** Falls, ages, and goes when its lifespan is up. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (pickupDelay > 0 && pickupDelay != Short.MAX_VALUE) pickupDelay--;
        if (!m_20068_()) m_20256_(m_20184_().m_82520_(0, -0.04, 0));
        m_6478_(MoverType.SELF, m_20184_());
        m_20256_(m_20184_().m_82490_(0.98));
        // Forge's ItemExpireEvent is not posted here, so no handler can extend the lifespan before
        // the entity is discarded.
        if (++age >= lifespan) m_146870_();
    }

    /** Damage wears the item entity down; at 0 health it is destroyed. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || m_213877_()) return false;
        // The damage source is ignored in this stub, whereas the game lets the item refuse some
        // sources, such as fire for fire-resistant items.
        health = (int) (health - amount);
        if (health <= 0) this.m_146870_();
        return true;
    }
}
