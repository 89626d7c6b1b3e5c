/*
 * Spawns a boat entity at the point the player's aim hits, with fluid blocks counted as hits. The
 * entity type comes from Forge's entity-type registry by entityId. The boat is built on both
 * sides, but only the server adds it to the level. A miss leaves everything untouched.
 */
package me.galdavia.fixingminecraft.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

/**
 * Places the boat of the entity type registered under entityId where the player aims, fluids
 * included. The type is looked up on use, as it is registered after the items.
 */
public class CustomBoatItem extends Item {
    private final ResourceLocation entityId;

    public CustomBoatItem(ResourceLocation entityId, Properties properties) {
        super(properties);
        this.entityId = entityId;
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, Player player, @NotNull InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        HitResult hitResult = m_41435_(level, player, ClipContext.Fluid.ANY);
        // On a miss, the stack is returned unchanged, so nothing is spawned and nothing is used
        // up.
        if (hitResult.m_6662_() == HitResult.Type.MISS) {
            return InteractionResultHolder.m_19098_(stack);
        }
        // The entity is created and placed on the client too, but only the server adds it to the
        // level below.
        Entity boat = ForgeRegistries.ENTITY_TYPES.getValue(entityId).m_20615_(level);
        boat.m_146884_(hitResult.m_82450_());
        boat.m_146922_(player.m_146908_());
        if (!level.f_46443_) {
            level.m_7967_(boat);
        }
        // Players whose f_35937_ ability flag is set keep the item; everyone else loses one.
        if (!player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
        // The client flag is passed so the holder reports a side-dependent success.
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
