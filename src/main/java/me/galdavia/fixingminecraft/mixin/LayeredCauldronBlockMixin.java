/*
 * Gives the layered cauldron block a LayeredCauldronBlockEntity for each placed block, plus a
 * ticker that drives the entity's tick on the server only. When the block is replaced by a
 * different block, the entity's contents drop. A server player using the cauldron opens the
 * entity's menu through NetworkHooks, but only when no bucket is held in the main hand and a lit
 * campfire or one other specific block sits directly below. Every other case falls through to the
 * superclass cauldron interaction.
 */
package me.galdavia.fixingminecraft.mixin;

import java.util.Map;

import me.galdavia.fixingminecraft.block.entity.LayeredCauldronBlockEntity;
import me.galdavia.fixingminecraft.registry.BlockEntityRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractCauldronBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(LayeredCauldronBlock.class)
public abstract class LayeredCauldronBlockMixin extends AbstractCauldronBlock implements EntityBlock {

	public LayeredCauldronBlockMixin(BlockBehaviour.Properties pProperties, Map<Item, CauldronInteraction> pInteractions) {
		super(pProperties, pInteractions);
	}

	@NotNull
	@Override
	public InteractionResult m_6227_(@NotNull BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull Player pPlayer, @NotNull InteractionHand pHand, @NotNull BlockHitResult pHit) {
		// Client-side players are not ServerPlayer instances, so they go straight to the
		// superclass call, and the menu opens only from the server.
		if (pPlayer instanceof ServerPlayer serverPlayer) {
			BlockEntity blockEntity = pLevel.m_7702_(pPos);
			// Reads the block state one position below the cauldron, for the heat check two lines
			// down.
			BlockState blockState = pLevel.m_8055_(pPos.m_7495_());
			// Holding a bucket skips the menu, heated or not, for the superclass interaction.
			if (pPlayer.m_21205_().m_150930_(Items.f_42446_)) return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
			// The cauldron only opens its menu while heated from below
			if (!((blockState.m_60713_(Blocks.f_50683_) && blockState.m_61143_(CampfireBlock.f_51227_)) || blockState.m_60713_(Blocks.f_50083_))) return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
			// If the block entity is missing or of another type, control falls through to the
			// superclass call at the end instead of failing.
			if (blockEntity instanceof LayeredCauldronBlockEntity cauldron) {
				NetworkHooks.openScreen(serverPlayer, cauldron, pPos);
				// Returning SUCCESS here means the superclass interaction never runs for a click
				// that opened the menu.
				return InteractionResult.SUCCESS;
			}
		}
		return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
	}

	@SuppressWarnings("MixinAnnotationTarget")
	@Nullable
	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
		// No ticker on the client, so LayeredCauldronBlockEntity.tick runs only on the server.
		if (pLevel.m_5776_()) {
			return null;
		} else {
			// Matching against CAULDRON_ENTITY guarantees the lambda's entity is a
			// LayeredCauldronBlockEntity. Any other requested type gets null.
			return fixingminecraft$createTickerHelper(pBlockEntityType, BlockEntityRegistry.CAULDRON_ENTITY.get(), (level, pos, state, entity) -> entity.tick(level, pos, state));
		}
	}

	@Unique
	@Nullable
	@SuppressWarnings("Duplicates")
	private static <E extends BlockEntity, A extends BlockEntity> BlockEntityTicker<A> fixingminecraft$createTickerHelper(BlockEntityType<A> blockEntityType, BlockEntityType<E> registeredType, BlockEntityTicker<? super E> pTicker) {
		// Compares the two types by identity. The unchecked cast holds only because a match makes
		// E and A the same type.
		return registeredType == blockEntityType ? (BlockEntityTicker<A>) pTicker : null;
	}

	@Override
	public void m_6810_(@NotNull BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull BlockState pNewState, boolean pIsMoving) {
		// Replaced by a different block: the contents are dropped before the block entity goes.
		if (!pState.m_60713_(pNewState.m_60734_()) && pLevel.m_7702_(pPos) instanceof LayeredCauldronBlockEntity cauldron) cauldron.drops();
		// Because the contents drop only when the block changes, a state change within the same
		// block keeps them in place.
		super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
	}

	@Nullable
	@Override
	public BlockEntity m_142194_(@NotNull BlockPos pPos, @NotNull BlockState pState) {
		// A fresh block entity is created per placed cauldron, and it holds the contents that the
		// menu, ticker and drops all work on.
		return new LayeredCauldronBlockEntity(pPos, pState);
	}

}
