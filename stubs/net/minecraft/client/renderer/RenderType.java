// Stand-in for Minecraft's RenderType.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
    private static final RenderType CUTOUT = new RenderType("cutout");
    public final String name;

    public RenderType(String name) {
        this.name = name;
    }

    public static RenderType m_110457_() {
        return CUTOUT;
    }

    public static RenderType m_110436_(ResourceLocation texture, float u, float v) {
        return new RenderType("energy_swirl " + texture);
    }
}
