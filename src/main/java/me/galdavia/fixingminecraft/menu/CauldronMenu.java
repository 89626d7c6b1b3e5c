/*
 * Links a LayeredCauldronBlockEntity's two-slot item handler to the player's inventory. The client
 * builds the menu from a position read from the server's packet and a blank two-value data holder.
 * Registered data slots keep that holder in step with the server, where index 0 is progress and
 * index 1 its maximum. getScaledProgress turns that pair into a strip width. Quick-move shuttles
 * stacks between the player and cauldron slot ranges. The menu stays valid only while the block is
 * unchanged and the player is near it.
 */
package me.galdavia.fixingminecraft.menu;

import me.galdavia.fixingminecraft.block.entity.LayeredCauldronBlockEntity;
import me.galdavia.fixingminecraft.registry.MenuRegistry;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.SlotItemHandler;

import org.jetbrains.annotations.NotNull;

/**
 * The cauldron's two slots above the player's inventory and hotbar. Menu slots 0-35 are the
 * player's, 36 the cauldron's input and 37 its output.
 */
public class CauldronMenu extends AbstractContainerMenu {
    /**
     * Width in pixels of the progress strip CauldronScreen draws.
     */
    private static final int PROGRESS_WIDTH = 24;

    /**
     * Cast from whatever block entity sits at the menu's position, so any other type throws
     * ClassCastException.
     */
    public final LayeredCauldronBlockEntity blockEntity;
    private final Level level;
    private final ContainerData data;

    public CauldronMenu(int containerId, Inventory inventory, FriendlyByteBuf extraData) {
        // Client path: the buffer carries the block position, and the SimpleContainerData starts
        // at zero until the server's values arrive.
        this(containerId, inventory, inventory.f_35978_.m_9236_().m_7702_(extraData.m_130135_()), new SimpleContainerData(2));
    }

    public CauldronMenu(int containerId, Inventory inventory, BlockEntity entity, ContainerData data) {
        super(MenuRegistry.CAULDRON_MENU.get(), containerId);
        this.blockEntity = (LayeredCauldronBlockEntity) entity;
        this.level = inventory.f_35978_.m_9236_();
        this.data = data;

        // The main inventory uses container indices 9 to 35 and becomes menu slots 0 to 26. For
        // example, row 1, column 2 is index 20, drawn at x 44, y 102.
        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 9; ++column) {
                m_38897_(new Slot(inventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
            }
        }
        // The hotbar's indices 0 to 8 come last, so they become menu slots 27 to 35.
        for (int column = 0; column < 9; ++column) {
            m_38897_(new Slot(inventory, column, 8 + column * 18, 142));
        }
        // The cauldron slots are added only if the capability is present. Handler slot 0 becomes
        // menu slot 36 and slot 1 becomes 37; without the capability the menu has just 36 slots.
        this.blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler -> {
            m_38897_(new SlotItemHandler(handler, 0, 52, 32));
            m_38897_(new SlotItemHandler(handler, 1, 104, 32));
        });

        // Registers both values so the client copy follows the server's progress.
        m_38884_(data);
    }

    /**
     * Progress 39 of 78 gives half the strip, 12 pixels; 0 while idle.
     */
    public int getScaledProgress() {
        int progress = this.data.m_6413_(0);
        int maxProgress = this.data.m_6413_(1);
        // Integer division rounds down, so progress 77 of 78 gives 1848 / 78 = 23 pixels, not 24.
        return maxProgress != 0 && progress != 0 ? progress * PROGRESS_WIDTH / maxProgress : 0;
    }

    /**
     * Moves the stack from the player's slots into the cauldron's input, or from the cauldron's
     * slots into the player's.
     */
    @Override
    public @NotNull ItemStack m_7648_(@NotNull Player player, int index) {
        Slot source = this.f_38839_.get(index);
        if (!source.m_6657_()) return ItemStack.f_41583_;
        ItemStack stack = source.m_7993_();
        ItemStack copy = stack.m_41777_();
        // Player slots move only into menu slot 36, the input, because the end bound 37 is
        // exclusive. Either cauldron slot moves back into 0 to 35, starting from menu slot 0.
        // Returning EMPTY when nothing moves ends the transfer.
        if (index < 36 ? !m_38903_(stack, 36, 37, false) : !m_38903_(stack, 0, 36, false)) return ItemStack.f_41583_;
        // The move shrinks the stack in place, so an emptied source is cleared and any remainder
        // is written back.
        source.m_5852_(stack.m_41619_() ? ItemStack.f_41583_ : stack);
        return copy;
    }

    @Override
    public boolean m_6875_(@NotNull Player player) {
        // Valid only while the block is still f_152476_ and the player is within 8 blocks of its
        // centre, since 64 is a squared distance.
        return this.level.m_8055_(this.blockEntity.m_58899_()).m_60713_(Blocks.f_152476_)
                && player.m_20275_(this.blockEntity.m_58899_().m_123341_() + 0.5, this.blockEntity.m_58899_().m_123342_() + 0.5, this.blockEntity.m_58899_().m_123343_() + 0.5) <= 64.0;
    }
}
