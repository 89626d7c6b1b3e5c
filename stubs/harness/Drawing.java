// Stand-in harness: what the stand-in renderers drew, and helpers to render as the game would.
package harness;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import org.joml.Matrix4f;

public final class Drawing {
    /**
     * One thing a renderer drew. kind: "block" (what = BlockState), "item" (ItemStack, how = ItemDisplayContext),
     * "blockEntity" (BlockEntity), "boat" (Boat, how = yaw), "entity" (a vanilla entity without a stood-in renderer).
     * pose is a copy of the pose matrix at that moment.
     */
    public record Draw(String kind, Object what, Object how, Matrix4f pose, int overlay) {}

    /** One vertex emitted into the recording buffers, already moved by its matrix. */
    public record Vertex(RenderType type, float x, float y, float z) {}

    /** What one render produced; poseDepth is 1 when the renderer popped all it pushed. */
    public record Rendered(List<Draw> draws, List<Vertex> vertices, int poseDepth) {}

    public static final List<Draw> draws = new ArrayList<>();
    public static final List<Vertex> vertices = new ArrayList<>();
    public static final MultiBufferSource BUFFERS = Recorder::new;
    /** Packed light passed to renderers: full brightness. */
    public static final int FULL_BRIGHT = 0xF000F0;

    public static void clear() {
        draws.clear();
        vertices.clear();
    }

    public static void record(String kind, Object what, Object how, PoseStack pose, int overlay) {
        draws.add(new Draw(kind, what, how, new Matrix4f(pose.m_85850_().m_252922_()), overlay));
    }

    /** Clears the records, renders the entity through its renderer and returns what was drawn. */
    public static Rendered renderEntity(Entity entity, float partialTick) {
        clear();
        PoseStack pose = new PoseStack();
        Minecraft.m_91087_().m_91290_().m_114382_(entity)
                .m_7392_(entity, entity.m_146908_(), partialTick, pose, BUFFERS, FULL_BRIGHT);
        return new Rendered(List.copyOf(draws), List.copyOf(vertices), pose.depth());
    }

    /** Posts the Pre event of the HUD overlay minecraft:<path> on the Forge bus; returns what was drawn. */
    public static GuiGraphics renderOverlay(String overlayPath) {
        GuiGraphics graphics = new GuiGraphics();
        Game.current.forgeBus.post(new RenderGuiOverlayEvent.Pre(graphics,
                new NamedGuiOverlay(new ResourceLocation("minecraft", overlayPath), null)));
        return graphics;
    }

    /** Renders the client's current screen; returns what was drawn. */
    public static GuiGraphics renderScreen() {
        GuiGraphics graphics = new GuiGraphics();
        Minecraft.m_91087_().f_91080_.m_88315_(graphics, 0, 0, 0.0F);
        return graphics;
    }

    // Buffer of one render type: keeps each finished vertex.
    private static final class Recorder implements VertexConsumer {
        private final RenderType type;
        private float x, y, z;

        Recorder(RenderType type) {
            this.type = type;
        }

        @Override
        public VertexConsumer m_5483_(double x, double y, double z) {
            this.x = (float) x;
            this.y = (float) y;
            this.z = (float) z;
            return this;
        }

        @Override
        public void m_5752_() {
            vertices.add(new Vertex(type, x, y, z));
        }
    }
}
