/*
 * Client-side star picking. It replays the 1500-candidate star field from seed 10842 that
 * drawStars also uses, gives each star an id from its direction, and lets the player right-click a
 * star at night to hide it. A click lazily fills starPositions, finds the nearest star within a
 * small angle, adds it to clickedStars and to a per-player set, and sets rebuild.
 * createCustomStarBuffer then redraws the quads, skipping stars that isStarVisible rejects. A HUD
 * handler shows the name of the star StarAPI reports as closest. The generators must draw random
 * numbers in the same order, or ids and positions drift apart.
 */
package me.galdavia.fixingminecraft.subscribers;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexBuffer;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import me.galdavia.fixingminecraft.FixingMinecraft;
import me.galdavia.fixingminecraft.star.StarAPI;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "fixingminecraft", value = Dist.CLIENT)
public class OldStarRenderer {
    /**
     * init swaps in the caller's set, so addClickedStar and resetClickedStars then act on that
     * set.
     */
    private static Set<Integer> clickedStars = new HashSet<>();
    private static final RandomSource STAR_RANDOM = RandomSource.m_216335_(10842L);
    /**
     * Maps each id to a unit direction. cacheStarPositions fills it, and so does isStarVisible for
     * every direction it is asked about.
     */
    public static final Map<Integer, double[]> starPositions = new HashMap<>();
    /**
     * Set true after each newly hidden star; nothing in this class resets it.
     */
    public static boolean rebuild = false;

    public static void init(Set<Integer> stars) {
        clickedStars = stars;
    }

    public static void addClickedStar(int starId) {
        clickedStars.add(starId);
    }

    /**
     * Records the direction first, then answers. A star counts as visible if there is no level or
     * player, or if the time is outside 13000–23000 modulo 24000; at 30000 the time is 6000, so it
     * is visible. Otherwise it is visible unless its id was clicked.
     */
    public static boolean isStarVisible(double x, double y, double z) {
        Minecraft mc = Minecraft.m_91087_();
        int starId = calculateStarId(x, y, z);
        if (!starPositions.containsKey(starId)) {
            starPositions.put(starId, new double[]{x, y, z});
        }
        if (mc.f_91073_ == null || mc.f_91074_ == null) return true;
        long timeOfDay = mc.f_91073_.m_46468_() % 24000;
        if (timeOfDay < 13000 || timeOfDay > 23000) return true;

        return !clickedStars.contains(starId);
    }

    public static int calculateStarId(double x, double y, double z) {
        // Normalising first means any scaling of the same direction gives the same id, and
        // components are quantised to 1/10000 before hashing with wrapping int arithmetic.
        double length = Math.sqrt(x * x + y * y + z * z);
        double nx = x / length;
        double ny = y / length;
        double nz = z / length;

        // Hash of the quantised unit direction, so the same star always gets the same id
        int hash = 7;
        hash = 31 * hash + (int)(nx * 10000) * 73856093;
        hash = 31 * hash + (int)(ny * 10000) * 19349663;
        hash = 31 * hash + (int)(nz * 10000) * 83492791;
        return Math.abs(hash);
    }

    /**
     * A linear scan over every cached star finds the smallest angle to the normalised look vector.
     * Its id is returned only if that angle is under 0.05 rad (about 2.9 degrees); otherwise, or
     * with an empty map, the result is -1.
     */
    public static int findNearestStar(double lookX, double lookY, double lookZ) {
        double length = Math.sqrt(lookX * lookX + lookY * lookY + lookZ * lookZ);
        double nx = lookX / length;
        double ny = lookY / length;
        double nz = lookZ / length;

        double closestAngle = Double.MAX_VALUE;
        int closestStarId = -1;

        for (Map.Entry<Integer, double[]> entry : starPositions.entrySet()) {
            double[] pos = entry.getValue();
            // Stored positions are unit length, so the dot product is the cosine of the angle
            // between the two directions.
            double dot = nx * pos[0] + ny * pos[1] + nz * pos[2];
            double angle = Math.acos(dot);

            if (angle < closestAngle) {
                closestAngle = angle;
                closestStarId = entry.getKey();
            }
        }

        if (closestAngle < 0.05) {
            return closestStarId;
        }

        return -1;
    }

    /**
     * Replays drawStars' sequence without drawing anything: four floats per candidate, plus one
     * double for each accepted one, so accepted stars land on the same directions in both.
     */
    private static void cacheStarPositions() {
        STAR_RANDOM.m_188584_(10842L);
        RandomSource random = RandomSource.m_216335_(10842L);

        for (int i = 0; i < 1500; i++) {
            double x = random.m_188501_() * 2.0F - 1.0F;
            double y = random.m_188501_() * 2.0F - 1.0F;
            double z = random.m_188501_() * 2.0F - 1.0F;
            double size = 0.15F + random.m_188501_() * 0.1F;

            double lengthSq = x * x + y * y + z * z;
            // Only points strictly inside the unit ball and not near its centre become stars, so
            // at most 1500 are kept; (0.9, 0.9, 0) has lengthSq 1.62 and is dropped.
            if (lengthSq < 1 && lengthSq > 0.01) {
                double length = 1.0 / Math.sqrt(lengthSq);
                x *= length;
                y *= length;
                z *= length;
                // The sky draws each star's spin here, so the same draw keeps later stars in step.
                random.m_188500_();

                int starId = calculateStarId(x, y, z);
                // Two directions that hash to the same id overwrite each other here.
                starPositions.put(starId, new double[]{x, y, z});
            }
        }
    }

    public static void resetClickedStars() {
        clickedStars.clear();
    }

    /**
     * Updated only when a star is actually hidden, so misses and repeats don't start the cooldown.
     */
    private static long lastClickTime = 0;
    private static final int CLICK_COOLDOWN_MS = 500;

    @SubscribeEvent
    public static void onMouseClick(InputEvent.MouseButton event) {
        Minecraft minecraft = Minecraft.m_91087_();
        // Button 1 is the right mouse button.
        if (event.getButton() != 1) return;
        if (minecraft.f_91074_ == null) return;
        if (minecraft.f_91073_ == null) return;

        long currentTime = System.currentTimeMillis();
        // Allows at most one successful hide per 500 ms.
        if (currentTime - lastClickTime < CLICK_COOLDOWN_MS) return;

        long timeOfDay = minecraft.f_91073_.m_46468_() % 24000;
        if (timeOfDay < 13000 || timeOfDay > 23000) return;

        // Clicks aimed at a block or entity are skipped, so only clicks into empty air reach the
        // sky.
        if (minecraft.f_91077_ != null && minecraft.f_91077_.m_6662_() != HitResult.Type.MISS) return;

        Vec3 lookVec = minecraft.f_91074_.m_20154_();
        // The look vector's y must exceed 0.7, about 44 degrees above the horizon.
        if (lookVec.f_82480_ <= 0.7) return;

        if (starPositions.isEmpty()) cacheStarPositions();
        int starId = findNearestStar(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_);
        if (starId != -1) {
            // A per-player set keyed by m_20148_ is created empty on first use, and a star already
            // in it is ignored.
            Set<Integer> playerClickedStars = FixingMinecraft.CLICKED_STARS.computeIfAbsent(
                    minecraft.f_91074_.m_20148_(), k -> new HashSet<>());
            if (!playerClickedStars.contains(starId)) {
                addClickedStar(starId);
                playerClickedStars.add(starId);
                lastClickTime = currentTime;
                rebuild = true;
                // The sound plays locally at the player, with no distance delay.
                minecraft.f_91073_.m_7785_(minecraft.f_91074_.m_20185_(),
                        minecraft.f_91074_.m_20186_(), minecraft.f_91074_.m_20189_(),
                        SoundEvents.f_144243_, SoundSource.PLAYERS,
                        0.5F, 1.0F, false);
            }
        }
    }

    /**
     * Kept between frames, because the lookup below runs only while the player's tick count is a
     * multiple of 5.
     */
    private static int highlightedStarId = -1;

    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiOverlayEvent.Pre event) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91073_ == null || minecraft.f_91074_ == null) return;
        // Filtering to the overlay whose id contains title_text limits the work to one overlay
        // pass per frame.
        if (!event.getOverlay().id().toString().contains("title_text")) return;
        if (minecraft.f_91074_.f_19797_ % 5 == 0) {
            StarAPI.getStarPlayerIsLookingAt(minecraft, 5.0, 1.0F);
            highlightedStarId = StarAPI.getClosestStar();
        }
        if (highlightedStarId != -1) {
            String starName = StarAPI.getStarName(highlightedStarId);
            // The label is drawn at (10, 10), and -1 is the colour 0xFFFFFFFF.
            event.getGuiGraphics().m_280488_(minecraft.f_91062_, "Looking at: " + starName, 10, 10, -1);
        }
    }

    /** Closes the given buffer and returns a new one holding the stars. */
    public static VertexBuffer createCustomStarBuffer(VertexBuffer starBuffer) {
        Tesselator tesselator = Tesselator.m_85913_();
        BufferBuilder bufferBuilder = tesselator.m_85915_();

        // Sets the shader that the star vertices will be drawn with.
        RenderSystem.setShader(GameRenderer::m_172808_);

        if (starBuffer != null) {
            starBuffer.close();
        }

        starBuffer = new VertexBuffer(VertexBuffer.Usage.STATIC);
        // The quads are built first, then the buffer is bound, uploaded and unbound, so later GL
        // calls don't write into it.
        BufferBuilder.RenderedBuffer renderedBuffer = drawStars(bufferBuilder);

        starBuffer.m_85921_();
        starBuffer.m_231221_(renderedBuffer);
        VertexBuffer.m_85931_();
        return starBuffer;
    }

    private static BufferBuilder.RenderedBuffer drawStars(BufferBuilder bufferBuilder) {
        RandomSource random = RandomSource.m_216335_(10842L);
        // Each star is one quad of four vertices carrying only a position.
        bufferBuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85814_);

        for(int i = 0; i < 1500; ++i) {
            double x = random.m_188501_() * 2.0F - 1.0F;
            double y = random.m_188501_() * 2.0F - 1.0F;
            double z = random.m_188501_() * 2.0F - 1.0F;
            double size = 0.15F + random.m_188501_() * 0.1F;

            double lengthSq = x * x + y * y + z * z;
            if (lengthSq < 1.0 && lengthSq > 0.01) {
                double length = 1.0 / Math.sqrt(lengthSq);
                x *= length;
                y *= length;
                z *= length;
                // Drawn for hidden stars too, so later stars keep their places
                double roll = random.m_188500_() * Math.PI * 2.0;

                // This call also records the star in starPositions.
                if(isStarVisible(x, y, z)) {
                    // Stars sit on a sphere of radius 100 around the camera.
                    double px = x * 100.0;
                    double py = y * 100.0;
                    double pz = z * 100.0;

                    double yaw = Math.atan2(x, z);
                    double sinYaw = Math.sin(yaw);
                    double cosYaw = Math.cos(yaw);

                    double pitch = Math.atan2(Math.sqrt(x * x + z * z), y);
                    double sinPitch = Math.sin(pitch);
                    double cosPitch = Math.cos(pitch);

                    double sinRoll = Math.sin(roll);
                    double cosRoll = Math.cos(roll);

                    for(int j = 0; j < 4; ++j) {
                        double cornerX = 0.0;
                        // For j = 0..3, (j&2)-1 gives -1, -1, 1, 1 and ((j+1)&2)-1 gives -1, 1, 1,
                        // -1, so the corners run (-s,-s), (-s,s), (s,s), (s,-s) around the quad.
                        double cornerU = ((j & 2) - 1) * size;
                        double cornerV = ((j + 1 & 2) - 1) * size;
                        double cornerZ = 0.0;

                        // Spins the corner by the roll angle in the quad's plane; pitch and yaw
                        // then turn that plane to face the centre.
                        double rotU = cornerU * cosRoll - cornerV * sinRoll;
                        double rotV = cornerV * cosRoll + cornerU * sinRoll;

                        double tY = rotU * sinPitch + cornerX * cosPitch;
                        double tZ = cornerX * sinPitch - rotU * cosPitch;

                        double vx = tZ * sinYaw - rotV * cosYaw;
                        double vz = rotV * sinYaw + tZ * cosYaw;
                        double vy = tY;

                        bufferBuilder.m_5483_(px + vx, py + vy, pz + vz).m_5752_();
                    }
                }
            }
        }

        // Ends the builder and returns its contents for upload.
        return bufferBuilder.m_231175_();
    }
}
