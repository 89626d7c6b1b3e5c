/*
 * Places gunpowder wire and both dripleaves by using items on the top of a ground block, then
 * reads back the placed state, stack size, translation key, render layer, wire colour at each
 * power, and the huge dripleaf's boxes and tilt. Each test sets the ground block itself before
 * using an item.
 */
package me.galdavia.fixingminecraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.galdavia.fixingminecraft.registry.BlockRegistry;
import me.galdavia.fixingminecraft.registry.ItemRegistry;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.level.block.BigDripleafBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RedStoneWireBlock;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

class WiresAndDripleavesTest extends GameTest {
    /**
     * Items are used on this block's top face, so each placed block is expected at (0, 65, 0).
     */
    private final BlockPos ground = new BlockPos(0, 64, 0);

    /**
     * Packed colour the client computes for the wire state with this power at ground; the
     * assertions read the top byte as alpha.
     */
    private int color(int power) {
        return game.minecraft.m_91298_().m_92577_(BlockRegistry.GUNPOWDER_WIRE.get().m_49966_().m_61124_(RedStoneWireBlock.f_55500_, power), level, ground, 0);
    }

    @Test
    void gunpowderPlacesAGrayWireAndKeepsItsName() {
        set(ground, Blocks.f_50069_);
        hold(InteractionHand.MAIN_HAND, ItemRegistry.GUNPOWDER.get(), 5);
        game.useItemOn(player, InteractionHand.MAIN_HAND, top(ground));
        assertTrue(level.m_8055_(ground.m_7494_()).m_60713_(BlockRegistry.GUNPOWDER_WIRE.get()));
        // Five were held, and one placement must use exactly one.
        assertEquals(4, player.m_21205_().m_41613_());
        assertEquals("item.minecraft.gunpowder", ItemRegistry.GUNPOWDER.get().m_5524_());
        assertEquals(RenderType.m_110457_(), ItemBlockRenderTypes.layerOf(BlockRegistry.GUNPOWDER_WIRE.get()));
        assertEquals(RenderType.m_110457_(), ItemBlockRenderTypes.layerOf(BlockRegistry.TINY_DRIPLEAF.get()));
    }

    @Test
    void wireColourIsAnOpaqueGrayThatBrightensWithPower() {
        // Power 0 and 7 must give the same colour, while 15 must have a larger low byte than 7.
        assertEquals(color(7), color(0));
        assertTrue((color(15) & 0xFF) > (color(7) & 0xFF));
        // For each power the top byte must be 0xFF and the three lower bytes equal: 0xFF808080
        // passes, 0xFF808081 fails.
        for (int power = 0; power <= 15; power++) {
            int c = color(power);
            assertEquals(0xFF, c >>> 24);
            assertEquals(c & 0xFF, c >> 8 & 0xFF);
            assertEquals(c & 0xFF, c >> 16 & 0xFF);
        }
    }

    private void place(Block block, net.minecraft.world.item.Item item) {
        set(ground, Blocks.f_50069_);
        hold(InteractionHand.MAIN_HAND, item, 1);
        game.useItemOn(player, InteractionHand.MAIN_HAND, top(ground));
        assertTrue(level.m_8055_(ground.m_7494_()).m_60713_(block));
    }

    @Test
    void dripleavesArePlacedAndTheHugeOneSpansThreeBlocksAndIgnoresEntities() {
        place(BlockRegistry.TINY_DRIPLEAF.get(), ItemRegistry.TINY_DRIPLEAF.get());
        // Same spot the tiny dripleaf took; the assert in place requires the huge one to end up
        // there.
        place(BlockRegistry.HUGE_DRIPLEAF.get(), ItemRegistry.HUGE_DRIPLEAF.get());
        BlockPos leaf = ground.m_7494_();
        // Bounds are relative to the leaf block: the checked ones run from -1 to 2, three blocks,
        // and from 11/16 to 15/16 (0.6875 to 0.9375) in height, for both shape and collision.
        AABB shape = level.m_8055_(leaf).m_60808_(level, leaf).m_83215_();
        AABB collision = level.m_8055_(leaf).m_60651_(level, leaf).m_83215_();
        for (AABB box : new AABB[]{shape, collision}) {
            assertEquals(-1, box.f_82288_);
            assertEquals(2, box.f_82293_);
            assertEquals(11 / 16.0, box.f_82289_);
            assertEquals(15 / 16.0, box.f_82292_);
        }
        Pig pig = EntityType.f_20510_.m_20615_(level);
        pig.m_6034_(0.5, 65, 0.5);
        level.m_7967_(pig);
        set(new BlockPos(5, 65, 0), Blocks.f_152545_);
        Pig other = EntityType.f_20510_.m_20615_(level);
        other.m_6034_(5.5, 65, 0.5);
        level.m_7967_(other);
        game.tick();
        assertFalse(level.m_8055_(leaf).m_61143_(BigDripleafBlock.TILT));
        assertTrue(level.m_8055_(new BlockPos(5, 65, 0)).m_61143_(BigDripleafBlock.TILT));
    }
}
