// Stand-in for the host's Fireball.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializer;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public abstract class Fireball extends AbstractHurtingProjectile implements ItemSupplier {
    private static final EntityDataAccessor<ItemStack> DATA_ITEM_STACK = SynchedEntityData.m_135353_(Fireball.class, new EntityDataSerializer<>() { });

    public Fireball(EntityType<? extends Fireball> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
        f_19804_.m_135372_(DATA_ITEM_STACK, ItemStack.f_41583_);
    }

    public ItemStack m_7846_() {
        ItemStack stack = f_19804_.m_135370_(DATA_ITEM_STACK);
        return stack.m_41619_() ? new ItemStack(Items.f_42613_) : stack;
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        // The game writes Item only when the stored stack is not empty. This writes the shown
        // stack, so an empty one is saved as the default item.
        tag.m_128365_("Item", m_7846_().m_41739_(new CompoundTag()));
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        f_19804_.m_135381_(DATA_ITEM_STACK, ItemStack.m_41712_(tag.m_128469_("Item")));
    }
}
