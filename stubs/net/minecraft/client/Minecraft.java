// Stand-in for the host's Minecraft.
package net.minecraft.client;

import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.util.thread.BlockableEventLoop;
import net.minecraft.world.phys.HitResult;

/** The game client: its level and player, what the crosshair targets, the open screen and the renderers. */
public class Minecraft extends BlockableEventLoop<Runnable> {
    private static Minecraft instance;
    public final Font f_91062_;
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public HitResult f_91077_;
    public Screen f_91080_;
    public final LevelRenderer f_91060_;
    private final EntityRenderDispatcher entityRenderDispatcher;
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher;
    private final ItemRenderer itemRenderer;
    private final BlockRenderDispatcher blockRenderer;
    private final BlockColors blockColors;

    public Minecraft() {
        instance = this;
        f_91062_ = new Font();
        entityRenderDispatcher = new EntityRenderDispatcher();
        blockEntityRenderDispatcher = new BlockEntityRenderDispatcher();
        itemRenderer = new ItemRenderer();
        blockRenderer = new BlockRenderDispatcher();
        blockColors = new BlockColors();
        f_91060_ = new LevelRenderer();
    }

    public static Minecraft m_91087_() { return instance; }

    public EntityRenderDispatcher m_91290_() { return entityRenderDispatcher; }

    public BlockEntityRenderDispatcher m_167982_() { return blockEntityRenderDispatcher; }

    public ItemRenderer m_91291_() { return itemRenderer; }

    public BlockRenderDispatcher m_91289_() { return blockRenderer; }

    public BlockColors m_91298_() { return blockColors; }

    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, 400, 240);
    }
}
