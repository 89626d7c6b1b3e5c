// Stand-in for Mojang's RenderSystem.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;

public class RenderSystem {
    public static void setShader(Supplier<ShaderInstance> supplier) {
        // Gets the shader and keeps nothing, unlike Mojang's, which stores it for later draws.
        supplier.get();
    }
}
