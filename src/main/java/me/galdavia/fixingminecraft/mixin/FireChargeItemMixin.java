package me.galdavia.fixingminecraft.mixin;

import java.util.List;

import me.galdavia.fixingminecraft.entity.FireChargeEntity;
import me.galdavia.fixingminecraft.registry.EntityRegistry;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.FireChargeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;

/**
 * Right-clicking a fire charge summons a fire charge entity near the player, or powers up the nearest one.
 */
@Mixin(FireChargeItem.class)
public class FireChargeItemMixin extends Item {

	public FireChargeItemMixin(Properties pProperties) {
		super(pProperties);
	}

	@Override
	@NotNull
	public InteractionResultHolder<ItemStack> m_7203_(@NotNull Level pLevel, @NotNull Player pPlayer, @NotNull InteractionHand pUsedHand) {
		ItemStack itemStack = pPlayer.m_21120_(pUsedHand);
		if (!pLevel.f_46443_) {
			// Only charges closer than 16 are found; with none, a new one is summoned.
			List<FireChargeEntity> fireChargeEntityList = pLevel.m_45976_(FireChargeEntity.class, pPlayer.m_20191_().m_82400_(16.0))
					.stream().filter(charge -> charge.m_20270_(pPlayer) < 16).toList();
			if (fireChargeEntityList.isEmpty()) {
				FireChargeEntity fireChargeEntity = new FireChargeEntity(EntityRegistry.FIRE_CHARGE.get(), pLevel);
				// The player's body yaw is converted from degrees to radians, e.g. 90
				// becomes about 1.571.
				Vec3 vec3 = new Vec3( 0.0D, 1.0D, 1.0D).m_82524_(-pPlayer.f_20883_ * (float) (Math.PI / 180.0D));
				fireChargeEntity.m_146884_(pPlayer.m_20182_().m_82549_(vec3));
				pLevel.m_7967_(fireChargeEntity);
			} else {
				FireChargeEntity fireChargeEntity = fireChargeEntityList.get(0);
				double dist = Double.MAX_VALUE;
				for (FireChargeEntity otherFireChargeEntity : fireChargeEntityList) {
					double otherDist = otherFireChargeEntity.m_20270_(pPlayer);
					if (otherDist < dist) {
						dist = otherDist;
						fireChargeEntity = otherFireChargeEntity;
					}
				}
				fireChargeEntity.setExplosionPower(fireChargeEntity.getExplosionPower() + 1);
			}
			// One item is consumed on every server-side call.
			itemStack.m_41774_(1);
		}
		return super.m_7203_(pLevel, pPlayer, pUsedHand);
	}

}
