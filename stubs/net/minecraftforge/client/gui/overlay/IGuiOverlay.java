// Stand-in for Forge's IGuiOverlay (plain, for running the mod outside the game; its render method is not needed).
package net.minecraftforge.client.gui.overlay;

public interface IGuiOverlay {
}
