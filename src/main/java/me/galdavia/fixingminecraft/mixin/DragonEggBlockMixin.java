/*
 * Gives the dragon egg block a DragonEggBlockEntity for each placed block and a ticker that
 * forwards ticks to that entity's tick method. The ticker exists only on the server and only for
 * the block entity type registered as DRAGON_EGG_ENTITY.
 */
package me.galdavia.fixingminecraft.mixin;

import me.galdavia.fixingminecraft.block.entity.DragonEggBlockEntity;
import me.galdavia.fixingminecraft.registry.BlockEntityRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DragonEggBlock;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(DragonEggBlock.class)
public class DragonEggBlockMixin extends FallingBlock implements EntityBlock {

	public DragonEggBlockMixin(BlockBehaviour.Properties pProperties) {
		super(pProperties);
	}

	@Override
	public BlockEntity m_142194_(@NotNull BlockPos pPos, @NotNull BlockState pState) {
		return new DragonEggBlockEntity(pPos, pState);
	}

	@SuppressWarnings("MixinAnnotationTarget")
	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, @NotNull BlockState pState, @NotNull BlockEntityType<T> pBlockEntityType) {
		// No ticker on the client, so DragonEggBlockEntity.tick runs only on the server.
		if (pLevel.m_5776_()) {
			return null;
		} else {
			// The lambda is handed out only when the requested type is the registered
			// DRAGON_EGG_ENTITY type, which is what lets it call DragonEggBlockEntity.tick on its
			// argument.
			return fixingminecraft$createTickerHelper(pBlockEntityType, BlockEntityRegistry.DRAGON_EGG_ENTITY.get(), (level, pos, state, entity) -> entity.tick(level, pos, state));
		}
	}

	@Unique
	@Nullable
	@SuppressWarnings("Duplicates")
	private static <E extends BlockEntity, A extends BlockEntity> BlockEntityTicker<A> fixingminecraft$createTickerHelper(BlockEntityType<A> blockEntityType, BlockEntityType<E> registeredType, BlockEntityTicker<? super E> pTicker) {
		// Types are compared by identity, and a mismatch returns null, meaning no ticker. The
		// unchecked cast holds only because a match makes E and A the same type.
		return registeredType == blockEntityType ? (BlockEntityTicker<A>) pTicker : null;
	}

}
