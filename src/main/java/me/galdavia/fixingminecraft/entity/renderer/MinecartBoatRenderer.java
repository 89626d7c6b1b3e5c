package me.galdavia.fixingminecraft.entity.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;

/**
 * Shows a minecart with the shared placement unchanged.
 */
public class MinecartBoatRenderer extends BoatWithEntityRenderer {

    public MinecartBoatRenderer(EntityRendererProvider.Context context) {
        super(context, EntityType.f_20469_);
    }


}
