/*
 * Tests the charged lightning rod, the mod's fire charge entity, and effects set off by damaging
 * or dropping items in the world. Each test runs in GameTest's fresh game and checks effects
 * through the harness's recorded level.sounds, level.explosions and player.messages. It searches
 * EVERYWHERE for bolts and charges that the code spawns.
 */
package me.galdavia.fixingminecraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import harness.Drawing;
import java.util.List;
import me.galdavia.fixingminecraft.entity.FireChargeEntity;
import me.galdavia.fixingminecraft.item.LightningRodItem;
import me.galdavia.fixingminecraft.registry.EntityRegistry;
import me.galdavia.fixingminecraft.registry.ItemRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class RodAndFireTest extends GameTest {
    /**
     * Spans 600 by 500 by 600 blocks around the origin, which covers the 64-block strike above the
     * player.
     */
    private static final AABB EVERYWHERE = new AABB(-300, -100, -300, 300, 400, 300);

    /**
     * The rod always goes in the off hand, and when asked it is charged after it is placed there.
     */
    private ItemStack rod(boolean charged) {
        ItemStack rod = hold(InteractionHand.OFF_HAND, ItemRegistry.LIGHTNING_ROD.get(), 1);
        if (charged) LightningRodItem.setCharged(rod, true);
        return rod;
    }

    @Test
    void lightningChargesAnOffHandRodOnce() {
        ItemStack rod = rod(false);
        // The first damage source leaves the rod uncharged. The second one charges it, makes the
        // stack glint and plays one sound.
        player.m_6469_(level.m_269111_().m_269264_(), 1);
        assertFalse(LightningRodItem.isCharged(rod));
        player.m_6469_(level.m_269111_().m_269548_(), 1);
        assertTrue(LightningRodItem.isCharged(rod) && rod.m_5812_());
        assertEquals(SoundEvents.f_11689_.get(), level.sounds.get(0).sound());
        // Hitting a rod that is already charged adds no sound, so the list still has one entry.
        player.m_6469_(level.m_269111_().m_269548_(), 1);
        assertEquals(1, level.sounds.size());
    }

    @Test
    void chargedRodStrikesWhereThePlayerLooksThenCoolsDown() {
        set(new BlockPos(0, 65, 10), Blocks.f_50069_);
        // Standing at y 63.5, facing pitch 0 and yaw 0, the eye at about 65.12 looks straight at
        // the block 10 blocks along z at y 65.
        stand(0.5, 63.5, 0.5, 0, 0);
        ItemStack rod = rod(true);
        // The charged rod returns CONSUME and strikes the block it looks at, with the player as
        // owner and an explosion of radius 3 there. It then loses its charge and has a 20-tick
        // cooldown.
        assertEquals(InteractionResult.CONSUME, game.useItem(player, InteractionHand.OFF_HAND));
        LightningBolt bolt = level.m_45976_(LightningBolt.class, EVERYWHERE).get(0);
        assertEquals(new BlockPos(0, 65, 10), bolt.m_20183_());
        assertEquals(player, bolt.m_20870_());
        Explosion explosion = level.explosions.get(0);
        assertEquals(3, explosion.radius());
        assertEquals(10, explosion.z());
        assertFalse(LightningRodItem.isCharged(rod));
        assertTrue(player.m_36335_().m_41519_(rod.m_41720_()));
        assertEquals(20, player.m_36335_().remaining(rod.m_41720_()));
    }

    @Test
    void missingEverythingStrikes64BlocksAway() {
        stand(0.5, 64, 0.5, -90, 0);
        rod(true);
        game.useItem(player, InteractionHand.OFF_HAND);
        // Looking straight up hits nothing, so the strike lands 64 past the eye: 64 + 1.62 + 64 =
        // 129.62, within 1.
        assertEquals(64 + 1.62 + 64, level.explosions.get(0).y(), 1);
    }

    @Test
    void mainHandOrUnchargedRodPassesAndChargedOneIsNotPlaced() {
        rod(false);
        assertEquals(InteractionResult.PASS, game.useItem(player, InteractionHand.OFF_HAND));
        ItemStack charged = hold(InteractionHand.MAIN_HAND, ItemRegistry.LIGHTNING_ROD.get(), 1);
        LightningRodItem.setCharged(charged, true);
        // A charged rod in the main hand also passes. Used on a block it places nothing, but once
        // uncharged the same use places one at (0, 65, 0).
        assertEquals(InteractionResult.PASS, game.useItem(player, InteractionHand.MAIN_HAND));
        set(new BlockPos(0, 64, 0), Blocks.f_50069_);
        game.useItemOn(player, InteractionHand.MAIN_HAND, top(new BlockPos(0, 64, 0)));
        assertTrue(level.m_8055_(new BlockPos(0, 65, 0)).m_60795_());
        LightningRodItem.setCharged(charged, false);
        game.useItemOn(player, InteractionHand.MAIN_HAND, top(new BlockPos(0, 64, 0)));
        assertTrue(level.m_8055_(new BlockPos(0, 65, 0)).m_60713_(Blocks.f_152587_));
        // None of these uses may cause an explosion.
        assertTrue(level.explosions.isEmpty());
    }

    @Test
    void fireChargeSummonsAChargeThenPowersItUp() {
        stand(0, 64, 0, 0, 0);
        hold(InteractionHand.MAIN_HAND, Items.f_42613_, 3);
        // The first use spawns one charge at (0, 65, 1), compared as a string.
        game.useItem(player, InteractionHand.MAIN_HAND);
        List<FireChargeEntity> charges = level.m_45976_(FireChargeEntity.class, EVERYWHERE);
        assertEquals(1, charges.size());
        assertEquals(new Vec3(0, 65, 1).toString(), charges.get(0).m_20182_().toString());
        // A second use while that charge is near raises its power to 2 rather than adding one
        // more; each use takes one of the three items.
        game.useItem(player, InteractionHand.MAIN_HAND);
        assertEquals(1, level.m_45976_(FireChargeEntity.class, EVERYWHERE).size());
        assertEquals(2, charges.get(0).getExplosionPower());
        assertEquals(1, player.m_21205_().m_41613_());
        stand(0, 64, 20, 0, 0);
        // From 20 blocks away the third use spawns a new charge at power 1, leaves the first at 2
        // and uses up the last item.
        game.useItem(player, InteractionHand.MAIN_HAND);
        List<FireChargeEntity> both = level.m_45976_(FireChargeEntity.class, EVERYWHERE);
        assertEquals(2, both.size());
        assertEquals(1, both.get(1).getExplosionPower());
        assertEquals(2, charges.get(0).getExplosionPower());
        assertTrue(player.m_21205_().m_41619_());
    }

    /**
     * Builds a charge with the given power at (0.5, 66, 0.5), two above the y 64 block a test may
     * place.
     */
    private FireChargeEntity charge(int power, Vec3 velocity) {
        FireChargeEntity charge = new FireChargeEntity(EntityRegistry.FIRE_CHARGE.get(), level);
        charge.setExplosionPower(power);
        charge.m_6034_(0.5, 66, 0.5);
        charge.m_20256_(velocity);
        level.m_7967_(charge);
        return charge;
    }

    @Test
    void fireChargeExplodesWithItsPowerAndHurtsWhatItHits() {
        set(new BlockPos(0, 64, 0), Blocks.f_50069_);
        FireChargeEntity charge = charge(3, new Vec3(0, -1.5, 0));
        // Falling 1.5 a tick, the charge reaches the stone in one tick and explodes with a radius
        // equal to its power, 3, with fire and the MOB interaction.
        game.tick();
        Explosion explosion = level.explosions.get(0);
        assertEquals(3, explosion.radius());
        assertTrue(explosion.fire());
        assertEquals(Level.ExplosionInteraction.MOB, explosion.interaction());
        assertTrue(charge.m_213877_());
        Pig pig = EntityType.f_20510_.m_20615_(level);
        pig.m_6034_(0.5, 66, 3);
        level.m_7967_(pig);
        // A power 1 charge moving 2 a tick along z hits the pig 2.5 away, leaving it at 14 health
        // and counting as the second explosion.
        charge(1, new Vec3(0, 0, 2));
        game.tick();
        assertEquals(14, pig.m_21223_());
        assertEquals(2, level.explosions.size());
    }

    @Test
    void fireChargeKeepsItsPowerAndIsDrawnAtThatScaleFromTickTwo() {
        FireChargeEntity charge = charge(3, Vec3.f_82478_);
        FireChargeEntity loaded = new FireChargeEntity(EntityRegistry.FIRE_CHARGE.get(), level);
        // The charge is copied through its saved tag, and the copy must still have power 3.
        loaded.m_20258_(charge.m_20240_(new CompoundTag()));
        assertEquals(3, loaded.getExplosionPower());
        // Nothing is drawn before the charge ticks. After two ticks it draws as an item scaled by
        // its power, 3.
        assertTrue(Drawing.renderEntity(charge, 0).draws().isEmpty());
        game.tick(2);
        var draw = Drawing.renderEntity(charge, 0).draws().get(0);
        assertEquals("item", draw.kind());
        assertEquals(3, draw.pose().getScale(new org.joml.Vector3f()).x, 1.0E-5);
    }

    private ItemEntity item(Item item, double x, double y, double z) {
        ItemEntity entity = new ItemEntity(level, x, y, z, new ItemStack(item));
        level.m_7967_(entity);
        return entity;
    }

    @Test
    void burningAHeartOfTheSeaDrainsTheOcean() {
        // near and flowing lie close to the item dropped at (-65, 60, -65), while far is 134
        // blocks away on x and z. The stone beside near shows that only water is removed.
        BlockPos near = new BlockPos(-60, 60, -60), flowing = new BlockPos(-70, 62, -60), far = new BlockPos(69, 60, 69);
        set(near, Blocks.f_49990_);
        // Sets this block to level 3 rather than its default state, so the drain must clear that
        // state as well.
        level.m_46597_(flowing, Blocks.f_49990_.m_49966_().m_61124_(LiquidBlock.f_54688_, 3));
        set(far, Blocks.f_49990_);
        set(new BlockPos(-61, 60, -60), Blocks.f_50069_);
        ItemEntity heart = item(Items.f_42716_, -65, 60, -65);
        heart.m_6469_(level.m_269111_().m_269264_(), 1);
        // Both hits land before the check; the next test shows the first source alone drains
        // nothing.
        heart.m_6469_(level.m_269111_().m_269233_(), 10);
        assertTrue(level.m_8055_(near).m_60795_() && level.m_8055_(flowing).m_60795_());
        assertTrue(level.m_8055_(far).m_60713_(Blocks.f_49990_));
        assertTrue(level.m_8055_(new BlockPos(-61, 60, -60)).m_60713_(Blocks.f_50069_));
        assertEquals(SoundEvents.f_11914_, level.sounds.get(0).sound());
        assertEquals("The ocean recedes!", player.messages.get(0).getString());
    }

    @Test
    void otherDamageOrAnotherItemLeavesTheWater() {
        set(new BlockPos(1, 60, 1), Blocks.f_49990_);
        item(Items.f_42716_, 0, 60, 0).m_6469_(level.m_269111_().m_269264_(), 10);
        // A different item hit by a third damage source must not drain either.
        item(Items.f_42521_, 0, 60, 0).m_6469_(level.m_269111_().m_269387_(), 10);
        assertTrue(level.m_8055_(new BlockPos(1, 60, 1)).m_60713_(Blocks.f_49990_));
        assertTrue(player.messages.isEmpty());
    }

    @Test
    void alcoholBottleDestroysALightPressurePlateOnly() {
        set(new BlockPos(0, 64, 0), Blocks.f_50326_);
        set(new BlockPos(4, 64, 0), Blocks.f_50034_);
        item(ItemRegistry.ALCOHOL_BOTTLE.get(), 0.5, 64.5, 0.5);
        item(ItemRegistry.ALCOHOL_BOTTLE.get(), 4.5, 64.5, 0.5);
        // After one tick with a bottle on each plate, the plate at (0, 64, 0) is gone and the
        // other kind at (4, 64, 0) remains.
        game.tick();
        assertTrue(level.m_8055_(new BlockPos(0, 64, 0)).m_60795_());
        assertTrue(level.m_8055_(new BlockPos(4, 64, 0)).m_60713_(Blocks.f_50034_));
    }
}
