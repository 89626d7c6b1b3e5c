package me.galdavia.fixingminecraft.entity;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class TntBoatEntity extends FurnaceBoatEntity {
    /**
     * The fuse is synched entity data so both sides count it down. A value of -1 means unlit.
     */
    private static final EntityDataAccessor<Integer> DATA_FUSE_ID = SynchedEntityData.m_135353_(TntBoatEntity.class,
            EntityDataSerializers.f_135028_);

    public TntBoatEntity(EntityType<? extends Boat> type, Level level) {
        super(type, level);
    }

    protected void m_8097_() {
        super.m_8097_();
        // While the fuse stays -1, m_8119_ returns early and nothing counts down.
        this.f_19804_.m_135372_(DATA_FUSE_ID, -1);
    }

    protected void m_7380_(@NotNull CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("Fuse", this.getFuse());
    }

    protected void m_7378_(@NotNull CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        // A tag without "Fuse" leaves the boat unlit (-1).
        this.setFuse(compoundTag.m_128441_("Fuse") ? compoundTag.m_128451_("Fuse") : -1);
    }

    public void setFuse(int fuse) {
        this.f_19804_.m_135381_(DATA_FUSE_ID, fuse);
    }

    public int getFuse() {
        return this.f_19804_.m_135370_(DATA_FUSE_ID);
    }

    public void m_8119_() {
        super.m_8119_();
        int fuse = getFuse();

        if (fuse == -1) {
            return;
        }

        // Counting runs on both sides. From a fuse of 80, the boat explodes on the 80th call.
        fuse--;
        setFuse(fuse);

        if (fuse > 0) {
            if (m_9236_().f_46443_) {
                // 0.017453292 is π/180, which converts the yaw from degrees, and 1.5707964 is
                // π/2. The particle appears 0.6 out from the boat and 1.0 up.
                Vec3 vec3 = new Vec3(-0.6D, 0.0D, 0.0D)
                        .m_82524_(-this.m_146908_() * 0.017453292F - 1.5707964F);
                this.m_9236_().m_7106_(ParticleTypes.f_123762_, this.m_20185_() + vec3.f_82479_,
                        this.m_20186_() + 1.0D, this.m_20189_() + vec3.f_82481_, 0.0D, 0.0D, 0.0D);
            }

            return;
        }

        // Both sides remove the boat, but only the server creates the
        // power-4 explosion, which has no source entity.
        this.m_146870_();
        if (!this.m_9236_().f_46443_) {
            this.m_9236_().m_254849_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    4.0F, Level.ExplosionInteraction.TNT);
        }
    }

    protected void m_19956_(Entity entity, MoveFunction pCallback) {
        super.m_19956_(entity, pCallback);

    }

    @Override
    @NotNull
    public InteractionResult m_6096_(@NotNull Player player, @NotNull InteractionHand hand) {
        ItemStack itemInHand = player.m_21120_(hand);
        if (!this.m_9236_().m_5776_()) {
            // Lighting costs 1 durability from the held flint and steel, and the break event fires
            // for the same hand if it breaks. The fuse is set to 80 even when it is already lit, which
            // restarts the count.
            if (itemInHand.m_150930_(Items.f_42409_)) {
                itemInHand.m_41622_(1, player, (brokenBy) -> {
                    brokenBy.m_21190_(hand);
                });
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                        SoundEvents.f_12512_, SoundSource.BLOCKS, 1.0F, 1.0F);
                this.setFuse(80);
                return InteractionResult.SUCCESS;
            }
        }

        // Other items, and calls on the client, fall through to normal boat interaction.
        return super.m_6096_(player, hand);

    }
}
