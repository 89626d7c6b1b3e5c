// Stand-in for Mojang's RenderSystem (plain, for running the mod outside the game).
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;

public class RenderSystem {
    public static void setShader(Supplier<ShaderInstance> supplier) {
        supplier.get();
    }
}
