// Stand-in for Minecraft's ShaderInstance (plain, for running the mod outside the game).
package net.minecraft.client.renderer;

public class ShaderInstance {
    public final String name;

    public ShaderInstance(String name) {
        this.name = name;
    }
}
