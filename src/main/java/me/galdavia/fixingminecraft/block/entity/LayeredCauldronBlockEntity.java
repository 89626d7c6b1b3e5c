/*
 * Runs a timed cauldron recipe over a two-slot item handler, with slot 0 as input and slot 1 as
 * output. Each tick it looks up a recipe matching the slots and checks that the output can take
 * the result. While both hold, progress climbs toward maxProgress, and on reaching it one input
 * item is consumed and the result is added to the output. Progress and maxProgress reach the menu
 * through the ContainerData view. Items and progress are written to NBT, and the handler is
 * offered as the Forge item capability between onLoad and invalidateCaps.
 */
package me.galdavia.fixingminecraft.block.entity;

import java.util.Optional;

import me.galdavia.fixingminecraft.menu.CauldronItemStackHandler;
import me.galdavia.fixingminecraft.menu.CauldronMenu;
import me.galdavia.fixingminecraft.recipe.CauldronRecipe;
import me.galdavia.fixingminecraft.registry.BlockEntityRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LayeredCauldronBlockEntity extends BlockEntity implements MenuProvider {
    private final ItemStackHandler itemHandler = new CauldronItemStackHandler(2);
    private static final int INPUT_SLOT = 0;
    private static final int OUTPUT_SLOT = 1;

    /**
     * Stays empty until onLoad, so capability requests made before then get an empty optional.
     */
    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();

    /**
     * Index 0 maps to progress and index 1 to maxProgress. Any other index reads 0 and writes to
     * it are ignored.
     */
    protected ContainerData data;
    private int progress = 0;
    /**
     * Only progress is saved, so after a reload maxProgress returns to this constructor default of
     * 78 ticks.
     */
    private int maxProgress = 78;

    public LayeredCauldronBlockEntity(BlockPos blockPosition, BlockState blockState) {
        super(BlockEntityRegistry.CAULDRON_ENTITY.get(), blockPosition, blockState);
        this.data = new ContainerData() {
            @Override
            public int m_6413_(int index) {
                if (index == 0) return LayeredCauldronBlockEntity.this.progress;
                if (index == 1) return LayeredCauldronBlockEntity.this.maxProgress;
                return 0;
            }

            @Override
            public void m_8050_(int index, int value) {
                if (index == 0) LayeredCauldronBlockEntity.this.progress = value;
                if (index == 1) LayeredCauldronBlockEntity.this.maxProgress = value;
            }

            @Override
            public int m_6499_() {
                return 2;
            }
        };
    }

    public void tick(Level level, BlockPos blockPos, BlockState blockState) {
        // Losing the recipe, or running out of output room, drops progress to 0, so partial work
        // is not kept.
        if (hasRecipe()) {
            progress++;
            m_155232_(level, blockPos, blockState);

            // Using >= means a maxProgress lowered through the data view below the current
            // progress still crafts on the next tick.
            if (progress >= maxProgress) {
                craftItem();
                progress = 0;
            }
        } else {
            progress = 0;
        }
    }

    /**
     * Both output checks must pass. For example, an output holding 60 of an item with a stack
     * limit of 64 accepts a result of 4 but rejects a result of 5.
     */
    private boolean hasRecipe() {
        Optional<CauldronRecipe> recipe = getCurrentRecipe();
        if (recipe.isEmpty()) return false;
        ItemStack result = recipe.get().m_8043_(this.f_58857_.m_9598_());

        return canInsertAmountIntoOutputSlot(result.m_41613_()) &&
                canInsertItemIntoOutputSlot(result.m_41720_());
    }

    private boolean canInsertItemIntoOutputSlot(Item item) {
        return this.itemHandler.getStackInSlot(OUTPUT_SLOT).m_41619_() ||
                this.itemHandler.getStackInSlot(OUTPUT_SLOT).m_150930_(item);
    }

    private boolean canInsertAmountIntoOutputSlot(int count) {
        return this.itemHandler.getStackInSlot(OUTPUT_SLOT).m_41613_() + count <=
                this.itemHandler.getStackInSlot(OUTPUT_SLOT).m_41741_();
    }

    /**
     * Places the handler's stacks into a temporary container for the recipe lookup, which returns
     * the matching recipe or empty.
     */
    private Optional<CauldronRecipe> getCurrentRecipe() {
        SimpleContainer inventory = new SimpleContainer(this.itemHandler.getSlots());
        for (int i = 0; i < this.itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, this.itemHandler.getStackInSlot(i));
        }

        return this.f_58857_.m_7465_().m_44015_(CauldronRecipe.Type.INSTANCE, inventory, this.f_58857_);
    }

    private void craftItem() {
        Optional<CauldronRecipe> recipe = getCurrentRecipe();
        // Only called right after hasRecipe passed in the same tick, so the optional is present
        // here.
        ItemStack result = recipe.get().m_8043_(null);

        // Exactly one input item is consumed per craft.
        this.itemHandler.extractItem(INPUT_SLOT, 1, false);
        // The new count is the old output count plus the result count, so 3 in the output plus a
        // result of 1 gives 4.
        this.itemHandler.setStackInSlot(OUTPUT_SLOT, new ItemStack(result.m_41720_(),
                this.itemHandler.getStackInSlot(OUTPUT_SLOT).m_41613_() + result.m_41613_()));
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // The capability wraps the same handler that tick and NBT use, so external inserts are
        // seen by recipe matching.
        lazyItemHandler = LazyOptional.of(() -> itemHandler);
    }

    @Override
    public void invalidateCaps()  {
        super.invalidateCaps();
        lazyItemHandler.invalidate();
    }

    @Override
    protected void m_183515_(@NotNull CompoundTag compoundTag) {
        super.m_183515_(compoundTag);
        compoundTag.m_128405_("Progress", progress);
        compoundTag.m_128365_("Items", itemHandler.serializeNBT());

    }

    @Override
    public void m_142466_(@NotNull CompoundTag compoundTag) {
        super.m_142466_(compoundTag);
        // Absent keys read as 0 and an empty compound, so an unsaved entity loads with no
        // progress.
        progress = compoundTag.m_128451_("Progress");
        itemHandler.deserializeNBT(compoundTag.m_128469_("Items"));
    }

    /**
     * Spills every slot's stack into the world at this block's position.
     */
    public void drops() {
        SimpleContainer inventory = new SimpleContainer(this.itemHandler.getSlots());
        for (int i = 0; i < this.itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, this.itemHandler.getStackInSlot(i));
        }

        Containers.m_19002_(this.f_58857_, this.f_58858_, inventory);
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Serves the handler for every side. The direction is ignored.
        if (cap == ForgeCapabilities.ITEM_HANDLER)
            return lazyItemHandler.cast();

        return super.getCapability(cap, side);
    }


    @Override
    public @NotNull Component m_5446_() {
        return Component.m_237119_();
    }

    @Override
    public @Nullable AbstractContainerMenu m_7208_(int containerId, @NotNull Inventory playerInventory, @NotNull Player player) {
        // Passes the live data view so the menu can read and write progress and maxProgress.
        return new CauldronMenu(containerId, playerInventory, this, this.data);
    }
}
