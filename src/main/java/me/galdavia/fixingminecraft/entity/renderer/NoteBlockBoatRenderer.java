package me.galdavia.fixingminecraft.entity.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.level.block.Blocks;

/**
 * Shows the default note block state with the shared block placement.
 */
public class NoteBlockBoatRenderer extends BoatWithBlockRenderer {

    public NoteBlockBoatRenderer(EntityRendererProvider.Context context) {
        super(context, Blocks.f_50065_.m_49966_());
    }

}
