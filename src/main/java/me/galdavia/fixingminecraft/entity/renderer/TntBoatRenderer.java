/*
 * Draws a TntBoatEntity's block according to its fuse: a fuse of -1 gives the plain block, while
 * other values swell it near the end and flash an overlay. Only renderBlock is overridden, so
 * placement and block entity setup still come from BoatWithBlockRenderer.
 */
package me.galdavia.fixingminecraft.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import me.galdavia.fixingminecraft.entity.TntBoatEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class TntBoatRenderer extends BoatWithBlockRenderer {

    public TntBoatRenderer(EntityRendererProvider.Context context) {
        super(context, Blocks.f_50077_.m_49966_());
    }

    @Override
    public void renderBlock(Boat boat, float yaw, float tickDelta, PoseStack poseStack, MultiBufferSource bufferSource, int light, BlockState blockState) {
        // A boat of any other class gets nothing drawn here. Neither path calls super, so no block
        // entity renderer runs.
        if (boat instanceof TntBoatEntity tntBoat) {
            int fuse = tntBoat.getFuse();
            if (fuse == -1) {
                blockRender.m_110912_(blockState, poseStack, bufferSource, light, OverlayTexture.f_118083_);
                return;
            }

            // Swells the block up to 1.3x its size during the last ticks of the fuse.
            if (fuse - tickDelta + 1.0f < 10.0F) {
                // With t = fuse - tickDelta + 1, fuse 5 at tickDelta 0 gives t = 6, progress 0.4,
                // 0.4^4 = 0.0256 and a swell of about 1.008. At t = 0, progress is 1 and the swell
                // is 1.3.
                float progress = 1.0F - (fuse - tickDelta + 1.0F) / 10.0F;
                progress = Mth.m_14036_(progress, 0.0F, 1.0F);
                progress *= progress;
                progress *= progress;
                float swell = 1.0F + progress * 0.3F;
                poseStack.m_85841_(swell, swell, swell);
            }

            poseStack.m_252781_(Axis.f_252436_.m_252977_(-90.0F));
            poseStack.m_252781_(Axis.f_252436_.m_252977_(90.0F));


            // Integer division makes the overlay alternate in runs of 5: fuses 0 to 4 and 10 to 14
            // get it, and 5 to 9 do not.
            boolean overlay = fuse / 5 % 2 == 0;
            blockRender.m_110912_(blockState, poseStack, bufferSource, light, overlay ? OverlayTexture.m_118093_(OverlayTexture.m_118088_(1.0F), 10) : OverlayTexture.f_118083_);
            return;
        }
    }

}
