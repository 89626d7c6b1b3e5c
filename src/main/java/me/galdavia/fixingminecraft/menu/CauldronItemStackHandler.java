/*
 * Gives the cauldron menu its item storage, where only slot 0 accepts stacks through isItemValid
 * and every other slot rejects them.
 */
package me.galdavia.fixingminecraft.menu;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;

public class CauldronItemStackHandler extends ItemStackHandler {

	public CauldronItemStackHandler(int size) {
		super(size);
	}

	@Override
	public boolean isItemValid(int slot, @NotNull ItemStack stack) {
		return slot == 0;
	}

}
