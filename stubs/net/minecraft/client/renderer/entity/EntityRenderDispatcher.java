// Stand-in for Minecraft's EntityRenderDispatcher.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import harness.Drawing;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.ForgeRegistries;
import org.joml.Quaternionf;

public class EntityRenderDispatcher {
    /** Renderers made at renderer registration, by entity type. */
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    /** Camera orientation; identity unless a test turns it. */
    public final Quaternionf camera = new Quaternionf();
    // Vanilla's own renderers are not stood in: vanilla types without one get this recorder.
    private final EntityRenderer<Entity> plain = new EntityRenderer<>(new EntityRendererProvider.Context(this, null, null)) {
        @Override
        public void m_7392_(Entity entity, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) {
            Drawing.record("entity", entity, null, pose, OverlayTexture.f_118083_);
        }

        @Override
        public ResourceLocation m_5478_(Entity entity) {
            return null;
        }
    };

    /** The registered renderer; null for a non-vanilla type without one, as in the game. */
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
        EntityRenderer<?> renderer = renderers.get(entity.m_6095_());
        if (renderer == null && "minecraft".equals(ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).m_135827_())) {
            renderer = plain;
        }
        return (EntityRenderer<? super T>) renderer;
    }

    public Quaternionf m_253208_() {
        return camera;
    }
}
