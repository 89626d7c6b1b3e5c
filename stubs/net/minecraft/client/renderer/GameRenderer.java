// Stand-in for Minecraft's GameRenderer (plain, for running the mod outside the game).
package net.minecraft.client.renderer;

public class GameRenderer {
    private static final ShaderInstance POSITION = new ShaderInstance("position");

    public static ShaderInstance m_172808_() {
        return POSITION;
    }
}
