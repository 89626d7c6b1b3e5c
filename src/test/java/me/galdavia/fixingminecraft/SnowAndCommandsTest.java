/*
 * Tests snow piling up during rain, and the snow and stars commands that change static settings on
 * SnowPilesSubscriber and ClientEvents. Those statics outlive each test's game, so restoreSettings
 * resets them after every test. snowyChunk sets up chunk 0, 0 and snowInChunk measures it in
 * layers, not blocks, so one new layer counts as one.
 */
package me.galdavia.fixingminecraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import me.galdavia.fixingminecraft.mixin.LevelRendererAccessor;
import me.galdavia.fixingminecraft.star.StarRenderer;
import me.galdavia.fixingminecraft.subscribers.ClientEvents;
import me.galdavia.fixingminecraft.subscribers.SnowPilesSubscriber;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class SnowAndCommandsTest extends GameTest {
    @AfterEach
    void restoreSettings() {
        // These are the values every test assumes at its start: 8 layers, speed 1 and star
        // catching off.
        SnowPilesSubscriber.layers = 8;
        SnowPilesSubscriber.speed = 1;
        ClientEvents.stars = false;
    }

    /** Covers chunk 0, 0 with stone at y 64 and a snow layer of the given height on every column. */
    private void snowyChunk(int snowLayers) {
        for (int x = 0; x < 16; x++)
            for (int z = 0; z < 16; z++) {
                set(new BlockPos(x, 64, z), Blocks.f_50069_);
                level.m_46597_(new BlockPos(x, 65, z), Blocks.f_50125_.m_49966_().m_61124_(SnowLayerBlock.f_56581_, snowLayers));
            }
    }

    private int snowInChunk() {
        int total = 0;
        for (int x = 0; x < 16; x++)
            for (int z = 0; z < 16; z++)
                for (int y = 65; y < 75; y++) {
                    BlockState state = level.m_8055_(new BlockPos(x, y, z));
                    if (state.m_60713_(Blocks.f_50125_)) total += state.m_61143_(SnowLayerBlock.f_56581_);
                }
        return total;
    }

    @Test
    void snowPilesGrowALayerPerTryWhileItRains() {
        snowyChunk(1);
        game.tick();
        // 256 columns of one layer each, and without rain a tick adds nothing.
        assertEquals(256, snowInChunk());
        level.setRaining(true);
        game.tick();
        // In rain, speed 1 adds one layer per tick to the chunk and speed 3 adds three (257 to
        // 260), while speed 0 adds none.
        assertEquals(257, snowInChunk());
        SnowPilesSubscriber.speed = 3;
        game.tick();
        assertEquals(260, snowInChunk());
        SnowPilesSubscriber.speed = 0;
        game.tick();
        assertEquals(260, snowInChunk());
    }

    @Test
    void fullLayersGrowANewLayerOnTopUpToTheHeightLimit() {
        snowyChunk(8);
        level.setRaining(true);
        game.tick();
        // Every column is full at 8, so the extra layer is a new block on top: 256 × 8 + 1 = 2049.
        assertEquals(256 * 8 + 1, snowInChunk());
        // With the limit down to 1, every column is already over it, so five more ticks add
        // nothing.
        SnowPilesSubscriber.layers = 1;
        game.tick(5);
        assertEquals(256 * 8 + 1, snowInChunk());
    }

    @Test
    void bareGroundGrowsNoSnow() {
        set(new BlockPos(3, 64, 3), Blocks.f_50069_);
        level.setRaining(true);
        game.tick(20);
        assertEquals(0, snowInChunk());
    }

    @Test
    void snowCommandsChangeTheSettingsAndRefuseBadValues() throws CommandSyntaxException {
        assertEquals("Layers changed to 3", game.command("snow layers 3").messages.get(0));
        assertEquals(3, SnowPilesSubscriber.layers);
        assertEquals("Speed changed to 0", game.command("snow speed 0").messages.get(0));
        assertEquals(0, SnowPilesSubscriber.speed);
        // Layers of 0, a negative speed and a non-number fail as syntax errors, and the earlier
        // values 3 and 0 stay.
        assertThrows(CommandSyntaxException.class, () -> game.command("snow layers 0"));
        assertThrows(CommandSyntaxException.class, () -> game.command("snow speed -1"));
        assertThrows(CommandSyntaxException.class, () -> game.command("snow speed many"));
        assertEquals(3, SnowPilesSubscriber.layers);
        assertEquals(0, SnowPilesSubscriber.speed);
    }

    @Test
    void starsCommandsTurnCatchingOnAndResetTheSky() throws CommandSyntaxException {
        assertEquals("Stars changed to true", game.clientCommand("stars enable true").messages.get(0));
        assertTrue(ClientEvents.stars);
        StarRenderer.starDataCache.forEach(star -> star.setVisible(false));
        // reset turns catching off. After a tick every star shows again, with four vertices each
        // in the sky buffer.
        game.clientCommand("stars reset");
        assertFalse(ClientEvents.stars);
        game.tick();
        assertTrue(StarRenderer.starDataCache.stream().allMatch(star -> star.visible()));
        assertEquals(StarRenderer.starDataCache.size() * 4,
                ((LevelRendererAccessor) game.minecraft.f_91060_).getStarBuffer().vertices().size());
        assertThrows(CommandSyntaxException.class, () -> game.clientCommand("stars enable maybe"));
    }
}
