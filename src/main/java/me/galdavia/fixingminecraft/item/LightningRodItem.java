package me.galdavia.fixingminecraft.item;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Block item whose stack carries a boolean under CHARGED_NBT_KEY. A charged stack held in the off
 * hand calls down a strike instead of acting normally.
 */
public class LightningRodItem extends BlockItem {

	public static final String CHARGED_NBT_KEY = "Charged";

	public LightningRodItem(Item.Properties pProperties) {
		super(Blocks.f_152587_, pProperties);
	}

	@Override
	@SuppressWarnings("deprecation")
	protected boolean m_40610_(BlockPlaceContext context, BlockState blockState) {
		// A charged stack returns false here before the superclass is consulted.
		if (isCharged(context.m_43722_())) return false;
		return super.m_40610_(context, blockState);
	}

	@Override
	public boolean m_5812_(ItemStack itemStack) {
		// Same flag as the strike logic, so the result changes as soon as the stack is charged or
		// uncharged.
		return isCharged(itemStack);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
		ItemStack itemStack = pPlayer.m_21120_(pHand);
		// Only the off hand acts. Main-hand calls pass with the stack untouched.
		if (pHand == InteractionHand.OFF_HAND) {
			if (isCharged(itemStack)) {
				if (!pLevel.f_46443_) {
					// This cast relies on this branch running only on the server.
					ServerLevel serverLevel = (ServerLevel) pLevel;

					// Determine the target position using a raycast
					double maxStrikeDistance = 64.0;
					HitResult hitResult = pPlayer.m_19907_(maxStrikeDistance, 1.0F, false);
					BlockPos strikePos;

					if (hitResult.m_6662_() == HitResult.Type.BLOCK) {
						BlockHitResult blockHitResult = (BlockHitResult) hitResult;
						strikePos = blockHitResult.m_82425_();
					} else if (hitResult.m_6662_() == HitResult.Type.MISS) {
						// If missed, target max distance in the player's look direction
						Vec3 eyePos = pPlayer.m_146892_();
						Vec3 lookVec = pPlayer.m_20252_(1.0F);
						strikePos = BlockPos.m_274446_(eyePos.m_82549_(lookVec.m_82490_(maxStrikeDistance)));
					} else {
						// Any other hit also targets max distance in the player's look direction
						Vec3 eyePos = pPlayer.m_146892_();
						Vec3 lookVec = pPlayer.m_20252_(1.0F);
						strikePos = BlockPos.m_274446_(eyePos.m_82549_(lookVec.m_82490_(maxStrikeDistance)));
					}

					// Summon lightning at the determined position
					LightningBolt lightningBolt = EntityType.f_20465_.m_20615_(serverLevel);
					// If no bolt can be created there is no bolt and no explosion. The stack is
					// still uncharged and the cooldown still applies.
					if (lightningBolt != null) {
						lightningBolt.m_6034_(strikePos.m_123341_(), strikePos.m_123342_(), strikePos.m_123343_());
						// Assumes every player reaching this branch is a ServerPlayer, otherwise
						// the cast throws.
						lightningBolt.m_20879_((ServerPlayer) pPlayer);
						serverLevel.m_7967_(lightningBolt);
						float explosionRadius = 3.0F;
						serverLevel.m_254849_(pPlayer, strikePos.m_123341_(), strikePos.m_123342_(), strikePos.m_123343_(), explosionRadius, Level.ExplosionInteraction.BLOCK);
					}

					// Uncharge the lightning rod after use
					setCharged(itemStack, false);

					// Add a cooldown to the player after using the lightning rod
					pPlayer.m_36335_().m_41524_(this, 20); // 1-second cooldown
				}
				// Both sides consume for a charged off-hand stack, so they agree even
				// though only one side strikes.
				return InteractionResultHolder.m_19096_(itemStack);
			}
			return InteractionResultHolder.m_19098_(itemStack);
		}
		return InteractionResultHolder.m_19098_(itemStack);
	}

	public static boolean isCharged(ItemStack stack) {
		CompoundTag nbt = stack.m_41783_();
		// A stack with no tag at all counts as uncharged.
		return nbt != null && nbt.m_128471_(CHARGED_NBT_KEY);

	}

	public static void setCharged(ItemStack stack, boolean charged) {
		// Writes to the same key that isCharged reads.
		stack.m_41784_().m_128379_(CHARGED_NBT_KEY, charged);
	}

}
