// Stand-in for Mojang's VertexConsumer.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

/** Only positions are kept; colour, uv, overlay, light and normal are accepted and dropped. */
public interface VertexConsumer {
    VertexConsumer m_5483_(double x, double y, double z);

    void m_5752_();

    default VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z) {
        Vector3f p = matrix.transformPosition(x, y, z, new Vector3f());
        return m_5483_(p.x, p.y, p.z);
    }

    /**
     * Drops the normal without applying the matrix, unlike Mojang's, which transforms it first.
     */
    default VertexConsumer m_252939_(Matrix3f matrix, float x, float y, float z) {
        return this;
    }

    default VertexConsumer m_85950_(float r, float g, float b, float a) {
        return this;
    }

    default VertexConsumer m_7421_(float u, float v) {
        return this;
    }

    default VertexConsumer m_86008_(int overlay) {
        return this;
    }

    default VertexConsumer m_85969_(int light) {
        return this;
    }
}
