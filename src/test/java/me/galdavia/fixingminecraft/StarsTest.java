/*
 * Tests the custom star sky on the client: the cached StarData list that StarRenderer builds the
 * sky buffer from, the StarAPI calls for visibility, names and the star in view, catching stars
 * for items, clicking stars, and the floating star entity. starDataCache is static and outlives
 * each game, so clearNight makes every star visible and rebuilds the buffer before each test, and
 * catchModeOff clears the static flag afterwards. Many checks use the buffer's vertex count, four
 * per visible star.
 */
package me.galdavia.fixingminecraft;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.VertexBuffer;
import harness.Drawing;
import java.util.List;
import me.galdavia.fixingminecraft.entity.BrightnessStarEntity;
import me.galdavia.fixingminecraft.mixin.LevelRendererAccessor;
import me.galdavia.fixingminecraft.star.StarAPI;
import me.galdavia.fixingminecraft.star.StarData;
import me.galdavia.fixingminecraft.star.StarRenderer;
import me.galdavia.fixingminecraft.subscribers.ClientEvents;
import me.galdavia.fixingminecraft.subscribers.OldStarRenderer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class StarsTest extends GameTest {
    private LocalPlayer me;

    @BeforeEach
    void clearNight() {
        me = game.localPlayer;
        me.m_6034_(0.5, 64, 0.5);
        StarRenderer.starDataCache.forEach(star -> star.setVisible(true));
        // The buffer is rebuilt after the visibility reset so that bufferVertices counts every
        // star.
        StarRenderer.createCustomStarBuffer();
    }

    @AfterEach
    void catchModeOff() {
        ClientEvents.stars = false;
    }

    private int bufferVertices() {
        return ((LevelRendererAccessor) game.minecraft.f_91060_).getStarBuffer().vertices().size();
    }

    /** Turns the local player to look along the direction. */
    private void look(double x, double y, double z) {
        // Pitch is minus the elevation and yaw is minus atan2(x, z): look(0, 1, 0) gives pitch
        // -90, and look(0, 0, 1) gives pitch 0 and yaw 0.
        Vec3 v = new Vec3(x, y, z).m_82541_();
        me.m_146926_((float) -Math.toDegrees(Math.asin(v.f_82480_)));
        me.m_146922_((float) -Math.toDegrees(Math.atan2(v.f_82479_, v.f_82481_)));
    }

    /** Looks at where the star stands in the sky now: turned with the time of day as StarAPI expects. */
    private void lookAt(StarData star) {
        // p is the sky angle in radians; with a time value of 0 it is -15 degrees. The star's y
        // and x are turned by p, and z is passed as the first look component.
        double p = Math.toRadians(-(game.clientLevel.m_46942_(1.0F) * 360 + 15));
        look(star.z(), star.y() * Math.cos(p) + star.x() * Math.sin(p), star.y() * Math.sin(p) - star.x() * Math.cos(p));
    }

    private StarData highStar() {
        // A star more than 90 of its 100 radius upward, high in the sky.
        return StarRenderer.starDataCache.stream().filter(s -> s.y() > 90).findFirst().orElseThrow();
    }

    @Test
    void theSkyIsBuiltFromTheCachedStars() {
        List<StarData> stars = List.copyOf(StarRenderer.starDataCache);
        assertTrue(stars.size() > 300 && stars.size() < 1500);
        assertEquals(stars.size() * 4, bufferVertices());
        for (StarData star : stars) {
            // Every star is 100 from the centre and its id matches calculateStarId for its
            // position, and every quad corner is within 0.3 of that radius.
            assertEquals(100, Math.sqrt(star.x() * star.x() + star.y() * star.y() + star.z() * star.z()), 1.0E-6);
            assertEquals(star.id(), StarRenderer.calculateStarId(star.x(), star.y(), star.z()));
            for (int j = 0; j < 4; j++) {
                double r = Math.sqrt(Math.pow(star.getVertexX()[j], 2) + Math.pow(star.getVertexY()[j], 2) + Math.pow(star.getVertexZ()[j], 2));
                assertEquals(100, r, 0.3);
            }
        }
    }

    @Test
    void catchingTheNightSkyGivesNetherStarsAndEmptiesIt() {
        ClientEvents.stars = true;
        game.clientLevel.setDayTime(6000);
        // At day time 6000 the catch does nothing and the mode stays on; at 18000 the same click
        // works.
        look(0, 1, 0);
        game.rightClickEmpty(InteractionHand.MAIN_HAND);
        assertTrue(ClientEvents.stars);
        game.clientLevel.setDayTime(18000);
        game.rightClickEmpty(InteractionHand.MAIN_HAND);
        // A catch gives 64 of the item in slot 0, hides every star, empties the buffer and turns
        // the mode off, so the third click adds nothing.
        assertEquals(64, player.m_150109_().m_8020_(0).m_41613_());
        assertTrue(player.m_150109_().m_8020_(0).m_150930_(Items.f_42686_));
        assertTrue(StarRenderer.starDataCache.stream().noneMatch(StarData::visible));
        assertEquals(0, bufferVertices());
        assertFalse(ClientEvents.stars);
        game.rightClickEmpty(InteractionHand.MAIN_HAND);
        assertEquals(64, player.m_150109_().m_8020_(0).m_41613_());
    }

    @Test
    void aBlockOverheadStopsTheCatch() {
        ClientEvents.stars = true;
        game.clientLevel.setDayTime(18000);
        // A block at y 200 straight above the player stops the catch, so the mode stays on and
        // slot 0 stays empty.
        game.clientLevel.m_46597_(new net.minecraft.core.BlockPos(0, 200, 0), net.minecraft.world.level.block.Blocks.f_50069_.m_49966_());
        look(0, 1, 0);
        game.rightClickEmpty(InteractionHand.MAIN_HAND);
        assertTrue(ClientEvents.stars);
        assertTrue(player.m_150109_().m_8020_(0).m_41619_());
    }

    @Test
    void starApiHidesAndShowsStarsAndNamesThem() {
        StarData star = highStar();
        int all = bufferVertices();
        StarAPI.setStarVisibility(star.id(), false);
        assertEquals(all - 4, bufferVertices());
        StarAPI.setStarVisibility(star.id(), true);
        assertEquals(all, bufferVertices());
        StarAPI.setStarVisibility(star.id(), false);
        // hideAllStars and showAllStars apply to every star, including one hidden by id just
        // before.
        StarAPI.hideAllStars();
        assertEquals(0, bufferVertices());
        StarAPI.showAllStars();
        assertEquals(all, bufferVertices());
        StarAPI.setStarVisibility(star.id(), true);
        StarRenderer.showAllStars(false);
        StarAPI.showConstellationsOnly(true);
        // The constellation's stars, and the one shown by id
        long shown = 1 + StarRenderer.starDataCache.stream().filter(s -> s.id() != star.id() && s.id() % 100 < 7
                && s.y() > 70 && s.x() > 30 && s.x() < 80 && s.z() > 20 && s.z() < 60).count();
        assertEquals(shown * 4, bufferVertices());
        StarAPI.showConstellationsOnly(false);
        // Points on the same ray from the centre share an id, so only direction counts; id 27 is
        // named Bbaa-27.
        assertEquals(StarAPI.getStarIdAt(1, 2, 3), StarAPI.getStarIdAt(2, 4, 6));
        assertEquals("Bbaa-27", StarAPI.getStarName(27));
    }

    @Test
    void findsTheStarThePlayerLooksAt() {
        StarData star = highStar();
        lookAt(star);
        assertEquals(star.id(), StarAPI.getStarPlayerIsLookingAt(game.minecraft, 5, 1.0F));
        StarRenderer.starDataCache.forEach(s -> s.setVisible(s == star));
        // With only that star visible, tilting the view 0.6 lower finds no star and gives -1.
        look(me.m_20154_().f_82479_, me.m_20154_().f_82480_ - 0.6, me.m_20154_().f_82481_);
        assertEquals(-1, StarAPI.getStarPlayerIsLookingAt(game.minecraft, 5, 1.0F));
        // The other searches take a star's direction from the sky's centre, wherever the player stands
        double x = star.x() / 100, y = star.y() / 100, z = star.z() / 100;
        assertEquals(star.id(), StarRenderer.findClosestStarToView(500, 64, 500, x, y, z, 1));
        // The overload with two more arguments, given x and z negated, still returns the same
        // star.
        assertEquals(star.id(), StarRenderer.findClosestStarToView(500, 64, 500, -x, y, -z, 1, 0));
        // With both client fields cleared, the lookup returns -1.
        game.minecraft.f_91073_ = null;
        game.minecraft.f_91074_ = null;
        assertEquals(-1, StarAPI.getStarPlayerIsLookingAt(game.minecraft, 5, 1.0F));
    }

    @Test
    void overlayNamesTheStarLookedAt() {
        StarData star = highStar();
        lookAt(star);
        var texts = Drawing.renderOverlay("title_text").texts;
        // The title_text overlay writes the name at (10, 10). The hotbar overlay writes nothing,
        // and with every star hidden neither does title_text.
        assertEquals("Looking at: " + StarAPI.getStarName(star.id()), texts.get(0).text());
        assertEquals(10, texts.get(0).x());
        assertEquals(10, texts.get(0).y());
        assertTrue(Drawing.renderOverlay("hotbar").texts.isEmpty());
        StarRenderer.starDataCache.forEach(s -> s.setVisible(false));
        assertTrue(Drawing.renderOverlay("title_text").texts.isEmpty());
    }

    @Test
    void rightClickingAStarAtNightRecordsItOnce() {
        StarData star = highStar();
        look(star.x(), star.y(), star.z());
        // At day time 6000 the click is ignored with no sound. At 18000 the star is recorded in
        // CLICKED_STARS and a sound plays.
        game.clientLevel.setDayTime(6000);
        game.pressMouse(1);
        assertTrue(game.clientLevel.sounds.isEmpty());
        game.clientLevel.setDayTime(18000);
        game.pressMouse(1);
        assertTrue(FixingMinecraft.CLICKED_STARS.get(me.m_20148_()).contains(star.id()));
        assertEquals(SoundEvents.f_144243_, game.clientLevel.sounds.get(0).sound());
        StarData other = StarRenderer.starDataCache.stream().filter(s -> s.y() > 80 && s != star).findFirst().orElseThrow();
        look(other.x(), other.y(), other.z());
        game.pressMouse(1);
        // Clicking a second star still leaves one entry.
        assertEquals(1, FixingMinecraft.CLICKED_STARS.get(me.m_20148_()).size());
        // Its own star buffer leaves the clicked star out and every other star where it was
        List<double[]> before = OldStarRenderer.createCustomStarBuffer(null).vertices();
        // Corners 0 and 2 of the first quad are opposite, so their sum points the same way as the
        // first star's centre.
        double[] a = before.get(0), c = before.get(2);
        OldStarRenderer.addClickedStar(OldStarRenderer.calculateStarId(a[0] + c[0], a[1] + c[1], a[2] + c[2]));
        VertexBuffer after = OldStarRenderer.createCustomStarBuffer(new VertexBuffer(VertexBuffer.Usage.STATIC));
        // The rebuilt buffer is the earlier one minus its first four vertices, with every other
        // vertex unchanged and in order.
        assertArrayEquals(before.subList(4, before.size()).toArray(), after.vertices().toArray());
    }

    @Test
    void starEntityBobsTwinklesAndIsCollected() {
        BrightnessStarEntity star = new BrightnessStarEntity(level, 0, 70, 0);
        CompoundTag phase = star.m_20240_(new CompoundTag());
        // TwinkleOffset is set to 6 through a saved tag, which is loaded back before the star
        // enters the level.
        phase.m_128350_("TwinkleOffset", 6);
        star.m_20258_(phase);
        level.m_7967_(star);
        double low = 70, high = 70;
        for (int i = 0; i < 130; i++) {
            game.tick();
            low = Math.min(low, star.m_20186_());
            high = Math.max(high, star.m_20186_());
            assertEquals(0, star.m_20185_());
            assertEquals(0, star.m_20189_());
        }
        // Over 130 ticks the star never moves sideways. It bobs from just under 70 to just over
        // 70.5 and ends within 0.1 of 70.
        assertTrue(low < 70 && low > 69.9 && high > 70.5 && high < 71);
        assertEquals(70, star.m_20186_(), 0.1);
        BrightnessStarEntity loaded = new BrightnessStarEntity(level, 0, 0, 0);
        loaded.m_20258_(star.m_20240_(new CompoundTag()));
        assertEquals(star.getTwinkle(), loaded.getTwinkle());
        // Four quads, each of the centre, a tip, an inner corner and the next tip
        List<Drawing.Vertex> shape = Drawing.renderEntity(star, 0).vertices();
        assertEquals(16, shape.size());
        // The first vertex of each quad is the centre, at the origin of the entity's drawing.
        for (int i = 0; i < 16; i += 4) assertEquals(0, Math.abs(shape.get(i).x()) + Math.abs(shape.get(i).y()) + Math.abs(shape.get(i).z()), 1.0E-6);
        game.interact(player, star, InteractionHand.MAIN_HAND);
        // Interacting plays a sound and removes the star.
        assertEquals(SoundEvents.f_11871_, level.sounds.get(0).sound());
        assertTrue(star.m_213877_());
    }
}
