// Stand-in for Minecraft's LevelRenderer.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexBuffer;
import com.mojang.blaze3d.vertex.VertexFormat;

public class LevelRenderer {
    private VertexBuffer f_109471_;

    public LevelRenderer() {
        // Only stars are built; the game's constructor also builds the light and dark sky buffers.
        m_109837_();
    }

    // createStars: the stand-in's own sky has no stars, so it uploads an empty buffer.
    private void m_109837_() {
        BufferBuilder builder = Tesselator.m_85913_().m_85915_();
        RenderSystem.setShader(GameRenderer::m_172808_);
        if (f_109471_ != null) {
            f_109471_.close();
        }
        f_109471_ = new VertexBuffer(VertexBuffer.Usage.STATIC);
        builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85814_);
        f_109471_.m_85921_();
        f_109471_.m_231221_(builder.m_231175_());
        VertexBuffer.m_85931_();
    }
}
