/*
 * Supplies a fixed block state to BoatWithBlockRenderer, which creates any block entity for it and
 * draws it on the boat; this class adds no drawing of its own.
 */
package me.galdavia.fixingminecraft.entity.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FurnaceBlock;

/**
 * Shows a furnace facing NORTH, using the shared block placement.
 */
public class FurnaceBoatRenderer extends BoatWithBlockRenderer {

    public FurnaceBoatRenderer(EntityRendererProvider.Context context) {
        super(context, Blocks.f_50094_.m_49966_().m_61124_(FurnaceBlock.f_48683_, Direction.NORTH));
    }



}
