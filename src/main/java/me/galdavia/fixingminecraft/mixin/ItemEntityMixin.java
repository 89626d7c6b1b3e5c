/*
 * Adds two behaviours to dropped items. On the server, when hurt reaches the point of discarding
 * an item entity that holds one particular item, and the damage is one of two damage types, all
 * water in a cube around it is removed and announced. On each tick, an alcohol bottle item breaks
 * one specific block found at its position. Both handlers work only from the entity's own stack,
 * level and position.
 */
package me.galdavia.fixingminecraft.mixin;

import me.galdavia.fixingminecraft.registry.ItemRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemEntity.class)
public abstract class ItemEntityMixin extends Entity {

    public ItemEntityMixin(EntityType<?> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * A shadow of the entity's stack getter, so both injected handlers can test which item this
     * entity carries.
     */
    @Shadow
    public abstract ItemStack m_32055_();

    /**
     * Runs just before hurt calls discard, so only damage that actually removes the entity can
     * trigger it. The handler neither cancels the call nor changes its result.
     */
    @Inject(method = "hurt", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/item/ItemEntity;discard()V"))
    private void onHurt(DamageSource pSource, float pAmount, CallbackInfoReturnable<Boolean> cir) {
        // On a client-side level it returns at once, so the block sweep only ever runs on the
        // server.
        if (m_9236_().f_46443_) return;
        if (!m_32055_().m_150930_(Items.f_42716_)) return;
        if (pSource.m_276093_(DamageTypes.f_268631_) || pSource.m_276093_(DamageTypes.f_268468_)) {
            triggerOceanDeath(m_9236_(), m_20183_());
        }
    }

    @Inject(method = "tick", at = @At("TAIL"))
    public void onTick(CallbackInfo ci) {
        // Each tick, a live alcohol bottle item destroys a light weighted pressure plate at its own
        // position.
        if (!m_32055_().m_150930_(ItemRegistry.ALCOHOL_BOTTLE.get())) return;
        if (!m_6084_()) return;
        BlockState block = m_146900_();
        if (block.m_60713_(Blocks.f_50326_)) m_9236_().m_46961_(m_20183_(), true);
    }

    /**
     * Removes all water within a cube around the origin and announces it to every player.
     *
     * @param world  server's {@link Level}
     * @param origin {@link BlockPos} where the item was destroyed
     */
    @Unique
    private void triggerOceanDeath(Level world, BlockPos origin) {
        if (world instanceof ServerLevel serverWorld) {
            // A radius of 128 spans 257 positions on each axis, so one call visits 257 × 257 × 257
            // = 16,974,593 positions, all within the same call.
            int radius = 128;
            for (int x = -radius; x <= radius; x++) {
                for (int y = -radius; y <= radius; y++) {
                    for (int z = -radius; z <= radius; z++) {
                        BlockPos currentPos = origin.m_7918_(x, y, z);
                        // Positions in unloaded chunks are left untouched.
                        if (serverWorld.m_46749_(currentPos)) {
                            BlockState blockState = serverWorld.m_8055_(currentPos);
                            FluidState fluidState = blockState.m_60819_();
                            // Either fluid check matches. The whole position is set to air, not
                            // just its fluid.
                            if (fluidState.m_164512_(Fluids.f_76193_) || fluidState.m_76152_() == Fluids.f_76192_) {
                                serverWorld.m_46597_(currentPos, Blocks.f_50016_.m_49966_());
                            }
                        }
                    }
                }
            }
            // The sound plays once at the origin after the sweep, with volume 1.0 and pitch 0.5.
            // Passing a null player excludes no one from hearing it.
            serverWorld.m_5594_(null, origin, SoundEvents.f_11914_, SoundSource.MASTER, 1.0F, 0.5F);
            // The message goes through the server's player list, so it reaches players in every
            // level, not just the one that was swept.
            serverWorld.m_7654_()
                    .m_6846_()
                    .m_240416_(Component.m_237113_("The ocean recedes!"), false);
        }
    }

}
