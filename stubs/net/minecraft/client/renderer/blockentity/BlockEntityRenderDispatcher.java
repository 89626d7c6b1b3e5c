// Stand-in for Minecraft's BlockEntityRenderDispatcher.
package net.minecraft.client.renderer.blockentity;

import harness.Drawing;
import net.minecraft.world.level.block.entity.BlockEntity;

public class BlockEntityRenderDispatcher {
    // One recording renderer serves every block entity.
    private final BlockEntityRenderer<BlockEntity> recorder =
            (be, partialTick, pose, buffers, light, overlay) -> Drawing.record("blockEntity", be, null, pose, overlay);

    @SuppressWarnings("unchecked")
    public <E extends BlockEntity> BlockEntityRenderer<E> m_112265_(E blockEntity) {
        // Never null here, unlike the game when no renderer is registered.
        return (BlockEntityRenderer<E>) recorder;
    }
}
