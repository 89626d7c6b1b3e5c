/*
 * Tests for the two hard-boiled egg items and the egg sandwich, each run in the fresh game that
 * GameTest starts before it. The egg and pig helpers place an entity at a chosen spot and speed,
 * so a test can trace a throw tick by tick. throwsAs goes through the player and a held stack
 * instead. The sandwich tests eat through the harness, then check the dropped items, particles,
 * sounds, the player's animation layer and the puking flags that EggIckHandler keeps in the
 * player's persistent data.
 */
package me.galdavia.fixingminecraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import java.util.List;
import me.galdavia.fixingminecraft.entity.ThrownHarderEgg;
import me.galdavia.fixingminecraft.entity.ThrownHardestEgg;
import me.galdavia.fixingminecraft.registry.EntityRegistry;
import me.galdavia.fixingminecraft.registry.ItemRegistry;
import me.galdavia.fixingminecraft.subscribers.EggIckHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class EggsTest extends GameTest {
    /**
     * Nothing is ticked here, so the test's first game.tick() is the egg's first move; the egg is
     * returned so later asserts can read its speed or whether it is gone.
     */
    private <T extends ThrowableItemProjectile> T egg(EntityType<T> type, double x, double y, double z, Vec3 velocity) {
        T egg = type.m_20615_(level);
        egg.m_6034_(x, y, z);
        egg.m_20256_(velocity);
        level.m_7967_(egg);
        return egg;
    }

    private Pig pig() {
        Pig pig = EntityType.f_20510_.m_20615_(level);
        pig.m_6034_(0, 64, 3);
        level.m_7967_(pig);
        return pig;
    }

    /**
     * Holds two of the item and uses one, facing pitch 0 and yaw 0. It then expects exactly one
     * projectile within 3 blocks, of entityClass, moving faster than 1 along z, with one item left
     * in the hand.
     */
    private void throwsAs(Item item, Class<?> entityClass) {
        stand(0, 64, 0, 0, 0);
        hold(InteractionHand.MAIN_HAND, item, 2);
        game.useItem(player, InteractionHand.MAIN_HAND);
        List<ThrowableItemProjectile> eggs = level.m_45976_(ThrowableItemProjectile.class, player.m_20191_().m_82400_(3));
        assertEquals(1, eggs.size());
        assertTrue(entityClass.isInstance(eggs.get(0)));
        assertTrue(eggs.get(0).m_20184_().f_82481_ > 1);
        assertEquals(1, player.m_21205_().m_41613_());
    }

    @Test
    void usingTheHarderOrHardestEggThrowsIt() {
        throwsAs(ItemRegistry.HARDER_BOILED_EGG.get(), ThrownHarderEgg.class);
        // A fresh game is needed here, or the first egg could still be within 3 blocks when
        // throwsAs counts projectiles for the second item.
        startGame();
        throwsAs(ItemRegistry.HARDEST_BOILED_EGG.get(), ThrownHardestEgg.class);
    }

    @Test
    void harderEggHurtsAndKnocksBackWhatItHitsAndGoes() {
        Pig pig = pig();
        // The egg starts 2 blocks short of the pig, moving 1.5 a tick along z. After one tick the
        // pig should have 15 health and a speed of 10 along z, and the egg should be gone.
        ThrownHarderEgg egg = egg(EntityRegistry.HARDER_THROWN_EGG.get(), 0, 64.5, 1, new Vec3(0, 0, 1.5));
        game.tick();
        assertEquals(15, pig.m_21223_());
        assertEquals(10, pig.m_20184_().f_82481_, 1.0E-6);
        assertTrue(egg.m_213877_());
    }

    @Test
    void harderEggBouncesOffBlocksUntilSlowAndGoesAfter400Ticks() {
        set(new BlockPos(0, 64, 0), Blocks.f_50069_);
        ThrownHarderEgg egg = egg(EntityRegistry.HARDER_THROWN_EGG.get(), 0.5, 65.2, 0.5, new Vec3(0.2, -0.5, 0));
        game.tick();
        // The bounce keeps 95% of each speed, so 0.2 becomes 0.19 and the fall of 0.5 turns into a
        // rise of 0.475. The tick then scales by 0.99 and takes 0.03 off the vertical part.
        assertEquals(0.19 * 0.99, egg.m_20184_().f_82479_, 1.0E-6);
        assertEquals(0.475 * 0.99 - 0.03, egg.m_20184_().f_82480_, 1.0E-6);
        set(new BlockPos(9, 64, 9), Blocks.f_50069_);
        // This egg falls at only 0.2, and after one tick it is expected gone rather than bouncing.
        ThrownHarderEgg slow = egg(EntityRegistry.HARDER_THROWN_EGG.get(), 9.5, 65.1, 9.5, new Vec3(0, -0.2, 0));
        game.tick();
        assertTrue(slow.m_213877_());
        // The first egg is moved far above anything it could hit. It has already ticked twice, so
        // 397 more make 399 with the egg still present, and the next tick, its 400th, must remove
        // it.
        egg.m_6034_(50.5, 300, 50.5);
        game.tick(397);
        assertFalse(egg.m_213877_());
        game.tick();
        assertTrue(egg.m_213877_());
    }

    @Test
    void hardestEggShovesWhatItHitsAndKillsItThreeTicksLater() {
        Pig pig = pig();
        ThrownHardestEgg egg = egg(EntityRegistry.HARDEST_THROWN_EGG.get(), 0, 64.5, 1, new Vec3(0, 0, 1.5));
        game.tick();
        // After the hit the pig should move 50.5 along z, be alive after the second tick and dead
        // after the third.
        assertEquals(50.5, pig.m_20184_().f_82481_, 1.0E-6);
        game.tick();
        assertTrue(pig.m_6084_());
        game.tick();
        assertFalse(pig.m_6084_());
        assertTrue(egg.m_213877_());
    }

    @Test
    void hardestEggBouncesFasterEachTime() {
        set(new BlockPos(0, 64, 0), Blocks.f_50069_);
        ThrownHardestEgg egg = egg(EntityRegistry.HARDEST_THROWN_EGG.get(), 0.5, 65.2, 0.5, new Vec3(0.2, -0.5, 0));
        game.tick();
        // A hardest-egg bounce multiplies the sideways speed by 2.15 and the fall by 0.9125 before
        // the same 0.99 and 0.03 step, so 0.2 becomes about 0.426.
        assertEquals(0.2 * 2.15 * 0.99, egg.m_20184_().f_82479_, 1.0E-6);
        assertEquals(0.5 * 0.9125 * 0.99 - 0.03, egg.m_20184_().f_82480_, 1.0E-6);
        assertFalse(egg.m_213877_());
        // A fast egg comes off the floor at no more than 5 blocks a tick
        for (int x = 9; x < 14; x++) set(new BlockPos(x, 64, 9), Blocks.f_50069_);
        ThrownHardestEgg fast = egg(EntityRegistry.HARDEST_THROWN_EGG.get(), 9.5, 65.05, 9.5, new Vec3(3, -0.1, 0));
        game.tick();
        // 3 × 2.15 would give 6.45, but the rebound is capped at 5, which leaves 4.95 after the
        // 0.99 scale.
        assertEquals(5 * 0.99, fast.m_20184_().f_82479_, 0.01);
    }

    private void eat(Item item) {
        hold(InteractionHand.MAIN_HAND, item, 1);
        game.finishEating(player, InteractionHand.MAIN_HAND);
    }

    @Test
    void threeEggSandwichesMakeThePlayerSick() {
        for (int i = 0; i < 3; i++) eat(ItemRegistry.EGG_SANDWICH.get());
        game.tick();
        List<ItemEntity> eggs = level.m_45976_(ItemEntity.class, player.m_20191_().m_82400_(5));
        // Three sandwiches drop between 5 and 14 item entities around the player. Each holds the
        // same item, passes m_32063_ and has a lifespan of 200.
        assertTrue(eggs.size() >= 5 && eggs.size() <= 14);
        assertTrue(eggs.stream().allMatch(e -> e.m_32055_().m_150930_(Items.f_42521_) && e.m_32063_() && e.lifespan == 200));
        assertTrue(level.particles.stream().anyMatch(p -> p.type() == ParticleTypes.f_123753_));
        assertTrue(level.sounds.stream().anyMatch(s -> s.sound() == SoundEvents.f_12321_));
        var layer = (ModifierLayer<?>) PlayerAnimationAccess.getPlayerAssociatedData(game.localPlayer).get(new ResourceLocation("fixingminecraft", "animations"));
        assertEquals("vomit", ((KeyframeAnimationPlayer) layer.getAnimation()).getData().name);
        // The puking start is backdated by 16000 ms, and one tick past that age should clear
        // NBT_IS_PUKING.
        player.getPersistentData().m_128356_(EggIckHandler.NBT_PUKING_START_TIME, System.currentTimeMillis() - 16000);
        game.tick();
        assertFalse(player.getPersistentData().m_128471_(EggIckHandler.NBT_IS_PUKING));
    }

    @Test
    void eatingSomethingElseStartsTheCountAgain() {
        eat(ItemRegistry.EGG_SANDWICH.get());
        eat(ItemRegistry.EGG_SANDWICH.get());
        // A different food in between resets the count, so these three sandwiches bring no
        // sickness and no dropped items.
        eat(Items.f_42406_);
        eat(ItemRegistry.EGG_SANDWICH.get());
        game.tick();
        assertFalse(player.getPersistentData().m_128471_(EggIckHandler.NBT_IS_PUKING));
        assertTrue(level.m_45976_(ItemEntity.class, player.m_20191_().m_82400_(5)).isEmpty());
    }
}
