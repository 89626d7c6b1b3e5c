// Stand-in for Mojang's BufferBuilder.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

/** Keeps the positions of the vertices between begin and end. */
public class BufferBuilder implements VertexConsumer {
    private VertexFormat.Mode mode;
    private List<double[]> vertices;
    private double[] current;

    /**
     * Ignores the format, unlike Mojang's, which lays vertices out by it.
     */
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
        this.mode = mode;
        vertices = new ArrayList<>();
    }

    @Override
    public VertexConsumer m_5483_(double x, double y, double z) {
        current = new double[] {x, y, z};
        return this;
    }

    @Override
    public void m_5752_() {
        vertices.add(current);
    }

    public RenderedBuffer m_231175_() {
        RenderedBuffer done = new RenderedBuffer(mode, vertices);
        vertices = null;
        return done;
    }

    public record RenderedBuffer(VertexFormat.Mode mode, List<double[]> vertices) {}
}
