// Stand-in for Minecraft's GuiGraphics.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;

/** Records what was drawn, in order. */
public class GuiGraphics {
    public record Blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {}

    public record Text(String text, int x, int y, int color) {}

    public final List<Blit> blits = new ArrayList<>();
    public final List<Text> texts = new ArrayList<>();

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        blits.add(new Blit(texture, x, y, u, v, width, height));
    }

    public int m_280488_(Font font, String text, int x, int y, int color) {
        texts.add(new Text(text, x, y, color));
        return x + font.m_92895_(text);
    }
}
