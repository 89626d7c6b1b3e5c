/*
 * Game tests for the dragon egg's boiling and the boiled egg's break effect. They place blocks
 * near a fixed position, advance exact tick counts, and read back the particles, sounds, block
 * states and entities the harness recorded. Boiling must need lava beside the egg and happen only
 * on the server; breaking the boiled egg on the client must do nothing.
 */
package me.galdavia.fixingminecraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import me.galdavia.fixingminecraft.registry.BlockRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

class DragonEggTest extends GameTest {
    private final BlockPos pos = new BlockPos(2, 64, 2);

    @Test
    void dragonEggBesideLavaBoilsIntoABoiledDragonEgg() {
        set(pos, Blocks.f_50260_);
        set(pos.m_122029_(), Blocks.f_49991_);
        // Nothing appears for 4 ticks. The 5th tick emits f_123762_ ×10, f_123772_ and f_123756_
        // ×5 but no sound, and after 15 more ticks f_11914_ is the first sound.
        game.tick(4);
        assertTrue(level.particles.isEmpty());
        game.tick();
        assertTrue(level.particles.stream().anyMatch(p -> p.type() == ParticleTypes.f_123762_ && p.count() == 10));
        assertTrue(level.particles.stream().anyMatch(p -> p.type() == ParticleTypes.f_123772_));
        assertTrue(level.particles.stream().anyMatch(p -> p.type() == ParticleTypes.f_123756_ && p.count() == 5));
        assertTrue(level.sounds.isEmpty());
        game.tick(15);
        assertEquals(SoundEvents.f_11914_, level.sounds.get(0).sound());
        // At tick 1199 (4 + 1 + 15 + 1179) the egg is unchanged, and tick 1200 turns it into
        // BOILED_DRAGON_EGG.
        game.tick(1179);
        assertTrue(level.m_8055_(pos).m_60713_(Blocks.f_50260_));
        game.tick();
        assertTrue(level.m_8055_(pos).m_60713_(BlockRegistry.BOILED_DRAGON_EGG.get()));
    }

    @Test
    void withoutLavaOrOnTheClientNothingBoils() {
        set(pos, Blocks.f_50260_);
        set(pos.m_122029_(), Blocks.f_49990_);
        // Beside water, 40 ticks pass with no effects. On the client, m_142354_ returns no ticker
        // for the egg's block entity.
        game.tick(40);
        assertTrue(level.particles.isEmpty() && level.sounds.isEmpty());
        var client = game.clientLevel;
        assertNotNull(client.m_7702_(pos));
        assertNull(((EntityBlock) Blocks.f_50260_).m_142354_(client, client.m_8055_(pos), client.m_7702_(pos).m_58903_()));
    }

    @Test
    void breakingTheBoiledEggSpawns120DragonsInALineAndThrowsThePlayerUp() {
        set(pos, BlockRegistry.BOILED_DRAGON_EGG.get());
        assertTrue(level.m_8055_(pos).m_61138_(HorizontalDirectionalBlock.f_54117_));
        game.breakBlock(player, pos);
        // A server break spawns 120 dragons: the first at the egg, the last 119 blocks off on each
        // axis. It also sets the player's vertical velocity to 5.5.
        List<EnderDragon> dragons = level.m_45976_(EnderDragon.class, new AABB(-1e3, -1e3, -1e3, 1e3, 1e3, 1e3));
        assertEquals(120, dragons.size());
        assertEquals(pos, dragons.get(0).m_20183_());
        assertEquals(pos.m_7918_(119, 119, 119), dragons.get(119).m_20183_());
        assertEquals(5.5, player.m_20184_().f_82480_, 1.0E-9);
        // The same break done on the client level spawns no dragon.
        game.clientLevel.m_46597_(pos, BlockRegistry.BOILED_DRAGON_EGG.get().m_49966_());
        game.breakBlock(game.localPlayer, pos);
        assertFalse(game.clientLevel.entities().stream().anyMatch(e -> e instanceof EnderDragon));
    }
}
