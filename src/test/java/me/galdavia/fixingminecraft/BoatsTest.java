/*
 * Game tests for the mod's boat items and entities, run on the harness's server and client levels.
 * Placement is checked by using each item from a fixed stance above a water block, then aiming
 * away to force a miss. Fuse, explosion, bell and rendering checks spawn boats directly at the
 * origin through spawn. The tests read back what the harness recorded: sounds, explosions and draw
 * lists.
 */
package me.galdavia.fixingminecraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import harness.Drawing;
import java.util.List;
import java.util.Map;
import me.galdavia.fixingminecraft.entity.BellBoatEntity;
import me.galdavia.fixingminecraft.entity.EndCrystalBoatEntity;
import me.galdavia.fixingminecraft.entity.TntBoatEntity;
import me.galdavia.fixingminecraft.registry.EntityRegistry;
import me.galdavia.fixingminecraft.registry.ItemRegistry;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.boss.enderdragon.EndCrystal;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BellBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FurnaceBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.RegistryObject;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class BoatsTest extends GameTest {
    /**
     * A search box around the origin, 18 blocks across and from y 50 to 80. That covers a boat
     * placed at y 64 beside the player.
     */
    private static final AABB AROUND = new AABB(-9, 50, -9, 9, 80, 9);

    /**
     * Pairs each of the eight boat items with the entity type it must spawn. Map.of gives no
     * iteration order, so no check may depend on which boat comes first.
     */
    private static Map<RegistryObject<?>, RegistryObject<? extends EntityType<?>>> boats() {
        return Map.of(ItemRegistry.FURNACE_BOAT, EntityRegistry.FURNACE_BOAT, ItemRegistry.NOTEBLOCK_BOAT, EntityRegistry.NOTEBLOCK_BOAT,
                ItemRegistry.TNT_BOAT, EntityRegistry.TNT_BOAT, ItemRegistry.END_CRYSTAL_BOAT, EntityRegistry.END_CRYSTAL_BOAT,
                ItemRegistry.BELL_BOAT, EntityRegistry.BELL_BOAT, ItemRegistry.MINECART_BOAT, EntityRegistry.MINECART_BOAT,
                ItemRegistry.MINECART_CHEST_BOAT, EntityRegistry.MINECART_CHEST_BOAT, ItemRegistry.BOAT_CHEST_BOAT, EntityRegistry.BOAT_CHEST_BOAT);
    }

    @Test
    void eachBoatItemPlacesItsOwnBoatOnTheWater() {
        set(new BlockPos(0, 63, 0), Blocks.f_49990_);
        // The fourth argument 90 makes the aim meet the water block below. Later it is flipped to
        // -90, and the use misses.
        stand(0.5, 64, 0.5, 90, 0);
        // For each item the test checks that exactly one boat appears, of the paired type, at
        // height 64 (the top of the water block at y 63), and that the single-item stack is used
        // up. The boat is then removed and a tick runs, so the next search sees only the next
        // boat.
        boats().forEach((item, type) -> {
            ItemStack stack = hold(InteractionHand.MAIN_HAND, (net.minecraft.world.item.Item) item.get(), 1);
            game.useItem(player, InteractionHand.MAIN_HAND);
            List<Boat> placed = level.m_45976_(Boat.class, AROUND);
            assertEquals(1, placed.size());
            assertEquals(type.get(), placed.get(0).m_6095_());
            assertEquals(64, placed.get(0).m_20186_(), 1.0E-6);
            assertTrue(stack.m_41619_());
            placed.get(0).m_146870_();
            game.tick();
        });
        stand(0.5, 64, 0.5, -90, 0);
        hold(InteractionHand.MAIN_HAND, ItemRegistry.TNT_BOAT.get(), 1);
        game.useItem(player, InteractionHand.MAIN_HAND);
        // Aiming away from the water misses, so no boat appears and the one TNT boat item stays in
        // the main hand.
        assertTrue(level.m_45976_(Boat.class, AROUND).isEmpty());
        assertEquals(1, player.m_21205_().m_41613_());
    }

    /**
     * Creates the entity in the given level, server or client, puts it at 0, 64, 0, adds it and
     * returns it as the caller's type.
     */
    private <T extends Entity> T spawn(EntityType<? extends T> type, Level on) {
        T entity = type.m_20615_(on);
        entity.m_6034_(0, 64, 0);
        on.m_7967_(entity);
        return entity;
    }

    @Test
    void tntBoatLitWithFlintAndSteelExplodesAfter80Ticks() {
        // Lighting it sets fuse 80, costs the flint and steel 1 damage, and records f_12512_ as
        // the first sound.
        TntBoatEntity boat = spawn(EntityRegistry.TNT_BOAT.get(), level);
        ItemStack flint = hold(InteractionHand.MAIN_HAND, Items.f_42409_, 1);
        game.interact(player, boat, InteractionHand.MAIN_HAND);
        assertEquals(80, boat.getFuse());
        assertEquals(1, flint.m_41773_());
        assertEquals(SoundEvents.f_12512_, level.sounds.get(0).sound());
        // A save and load round trip keeps the fuse. A boat loaded from an empty tag reports -1,
        // the unlit value.
        TntBoatEntity loaded = EntityRegistry.TNT_BOAT.get().m_20615_(level);
        loaded.m_20258_(boat.m_20240_(new CompoundTag()));
        assertEquals(80, loaded.getFuse());
        TntBoatEntity summoned = EntityRegistry.TNT_BOAT.get().m_20615_(level);
        summoned.m_20258_(new CompoundTag());
        assertEquals(-1, summoned.getFuse());
        // After 79 ticks the boat still exists with no explosion. The 80th tick removes it and
        // records one radius-4 explosion with TNT interaction.
        game.tick(79);
        assertFalse(boat.m_213877_());
        assertTrue(level.explosions.isEmpty());
        game.tick();
        assertTrue(boat.m_213877_());
        assertEquals(4, level.explosions.get(0).radius());
        assertEquals(Level.ExplosionInteraction.TNT, level.explosions.get(0).interaction());
    }

    @Test
    void tntBoatRendererSwellsAndFlashesTheTntNearTheEnd() {
        TntBoatEntity boat = spawn(EntityRegistry.TNT_BOAT.get(), level);
        // Draw 1 is the carried TNT block, which unlit uses the plain overlay f_118083_.
        Drawing.Draw unlit = Drawing.renderEntity(boat, 0).draws().get(1);
        assertEquals(Blocks.f_50077_.m_49966_(), unlit.what());
        assertEquals(OverlayTexture.f_118083_, unlit.overlay());
        // At fuse 2, the block's pose is scaled up and its overlay changes from the plain one.
        boat.setFuse(2);
        Drawing.Draw lit = Drawing.renderEntity(boat, 0).draws().get(1);
        assertTrue(lit.pose().getScale(new Vector3f()).x > unlit.pose().getScale(new Vector3f()).x);
        assertNotEquals(OverlayTexture.f_118083_, lit.overlay());
    }

    @Test
    void endCrystalBoatExplodesWhenClickedOrHurtOnTheServerOnly() {
        // A click on a server boat records a radius-8 explosion and removes the boat. Damage on a
        // second boat records another explosion. A click on a boat in the client level records
        // none there.
        EndCrystalBoatEntity boat = (EndCrystalBoatEntity) spawn(EntityRegistry.END_CRYSTAL_BOAT.get(), level);
        game.interact(player, boat, InteractionHand.MAIN_HAND);
        assertEquals(8, level.explosions.get(0).radius());
        assertTrue(boat.m_213877_());
        spawn(EntityRegistry.END_CRYSTAL_BOAT.get(), level).m_6469_(level.m_269111_().m_269264_(), 1);
        assertEquals(2, level.explosions.size());
        game.interact(game.localPlayer, spawn(EntityRegistry.END_CRYSTAL_BOAT.get(), game.clientLevel), InteractionHand.MAIN_HAND);
        assertTrue(game.clientLevel.explosions.isEmpty());
    }

    private long rings() {
        return level.sounds.stream().filter(s -> s.sound() == SoundEvents.f_11699_).count();
    }

    @Test
    void bellBoatRingsAtMostThreeTimesWhilePaddlingThenRests() {
        // Left alone for 200 ticks, the boat never rings. After m_38339_(true, true) it ticks
        // until three rings sound, and 60 further ticks add no fourth.
        BellBoatEntity still = spawn(EntityRegistry.BELL_BOAT.get(), level);
        game.tick(200);
        assertEquals(0, rings());
        still.m_38339_(true, true);
        // The 1000-tick cap keeps the loop finite if fewer than three rings ever sound.
        for (int i = 0; i < 1000 && rings() < 3; i++) game.tick();
        assertEquals(3, rings());
        game.tick(60);
        assertEquals(3, rings());
    }

    @Test
    void everyBoatTakesOnePassengerAndIsDrawnWithWhatItCarries() {
        // Expected cargo per boat type. It is a block state compared as is, a bell block checked
        // only by facing, or an entity type compared with the drawn entity's type.
        Map<RegistryObject<? extends EntityType<?>>, Object> carried = Map.of(
                EntityRegistry.FURNACE_BOAT, Blocks.f_50094_.m_49966_().m_61124_(FurnaceBlock.f_48683_, Direction.NORTH),
                EntityRegistry.NOTEBLOCK_BOAT, Blocks.f_50065_.m_49966_(), EntityRegistry.TNT_BOAT, Blocks.f_50077_.m_49966_(),
                EntityRegistry.BELL_BOAT, Blocks.f_50680_, EntityRegistry.MINECART_BOAT, EntityType.f_20469_,
                EntityRegistry.MINECART_CHEST_BOAT, EntityType.f_20470_, EntityRegistry.BOAT_CHEST_BOAT, EntityType.f_217016_,
                EntityRegistry.END_CRYSTAL_BOAT, EntityType.f_20564_);
        carried.forEach((type, expected) -> {
            Boat boat = (Boat) spawn(type.get(), game.clientLevel);
            // The local player can board, but a spawned f_20510_ cannot, so each boat holds one
            // passenger.
            assertTrue(game.localPlayer.m_20329_(boat));
            assertFalse(spawn(EntityType.f_20510_, game.clientLevel).m_20329_(boat));
            // The boat is rendered once and discarded, and only the second render's draws are
            // checked: draw 0 is the boat and draw 1 its cargo.
            Drawing.renderEntity(boat, 0);
            List<Drawing.Draw> draws = Drawing.renderEntity(boat, 0).draws();
            assertEquals("boat", draws.get(0).kind());
            Object what = draws.get(1).what();
            if (expected instanceof EntityType<?> entityType) {
                assertEquals(entityType, ((Entity) what).m_6095_());
                // An end crystal drawn on a boat must return false from m_31065_.
                if (what instanceof EndCrystal crystal) assertFalse(crystal.m_31065_());
            } else if (expected instanceof BellBlock) {
                // For bells only the f_49679_ property is checked, and it must be NORTH.
                assertEquals(Direction.NORTH, ((BlockState) what).m_61143_(BellBlock.f_49679_));
            } else {
                assertEquals(expected, what);
            }
            // The player leaves the boat so the next boat in the loop can be boarded.
            game.localPlayer.m_8127_();
        });
    }
}
