// Stand-in for Minecraft's Font.
package net.minecraft.client.gui;

public class Font {
    /** Width in GUI pixels: 6 per character. */
    public int m_92895_(String text) {
        return text.length() * 6;
    }
}
