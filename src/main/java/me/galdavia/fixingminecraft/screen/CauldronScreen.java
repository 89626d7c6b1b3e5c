package me.galdavia.fixingminecraft.screen;

import me.galdavia.fixingminecraft.menu.CauldronMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

import org.jetbrains.annotations.NotNull;

public class CauldronScreen extends AbstractContainerScreen<CauldronMenu> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("fixingminecraft", "textures/gui/cauldron.png");

    public CauldronScreen(CauldronMenu cauldronMenu, Inventory inventory, Component title) {
        super(cauldronMenu, inventory, title);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        super.m_88315_(guiGraphics, mouseX, mouseY, delta);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(@NotNull GuiGraphics guiGraphics, float pPartialTick, int pMouseX, int pMouseY) {
        // This is half the gap between the screen and image widths: 400 and 176 give 112. Integer
        // division drops an odd remainder.
        int x = (f_96543_ - f_97726_) / 2;
        int y = (f_96544_ - f_97727_) / 2;

        // This is drawn first so the progress strip drawn after it lands on top.
        guiGraphics.m_280218_(TEXTURE, x, y, 0, 0, f_97726_, f_97727_);

        // render the progress indicator, its width scaled by the menu's progress
        guiGraphics.m_280218_(TEXTURE, x + 72, y + 32, 1, 170, f_97732_.getScaledProgress(), 15);
    }
}
