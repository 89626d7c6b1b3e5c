// Stand-in for the host's AbstractCauldronBlock.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.world.item.Item;

public abstract class AbstractCauldronBlock extends Block {
    protected final Map<Item, CauldronInteraction> f_151943_;

    public AbstractCauldronBlock(Properties properties, Map<Item, CauldronInteraction> interactions) {
        super(properties);
        this.f_151943_ = interactions;
    }
}
