// Stand-in for Mojang's VertexBuffer.
package com.mojang.blaze3d.vertex;

import java.util.List;

/** Keeps what was uploaded instead of sending it to the GPU. */
public class VertexBuffer implements AutoCloseable {
    private static VertexBuffer bound;
    private BufferBuilder.RenderedBuffer uploaded;
    private boolean closed;

    public VertexBuffer(Usage usage) {
    }

    public void m_85921_() {
        bound = this;
    }

    public static void m_85931_() {
        bound = null;
    }

    public void m_231221_(BufferBuilder.RenderedBuffer buffer) {
        if (bound != this || closed) {
            throw new IllegalStateException("upload into a buffer that is not bound or is closed");
        }
        uploaded = buffer;
    }

    @Override
    public void close() {
        closed = true;
    }

    /** The uploaded vertices (x, y, z each), empty before any upload. */
    public List<double[]> vertices() {
        return uploaded == null ? List.of() : uploaded.vertices();
    }

    public enum Usage { STATIC }
}
