// Stand-in for the host's ItemNameBlockItem.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemNameBlockItem extends BlockItem {
    public ItemNameBlockItem(Block block, Properties properties) {
        super(block, properties);
    }

    @Override
    public String m_5524_() {
        return "item." + ForgeRegistries.ITEMS.getKey(this).toString().replace(':', '.');
    }
}
