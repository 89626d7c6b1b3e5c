// Stand-in for Forge's NamedGuiOverlay (plain, for running the mod outside the game).
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public record NamedGuiOverlay(ResourceLocation id, IGuiOverlay overlay) {
}
