package me.galdavia.fixingminecraft.star;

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
import me.galdavia.fixingminecraft.mixin.LevelRendererAccessor;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.util.RandomSource;

/**
 * All state is static and shared. isStarVisible works from coordinates, global flags, manual ID
 * sets and a cache. Drawing and the closest-star searches read each StarData's own visible flag,
 * which the mode setters fill from isStarVisible and setStarVisibility sets by ID.
 */
public class StarRenderer {

    // Cache for star visibility decisions
    private static final Map<Integer, Boolean> starVisibilityCache = new HashMap<>();

    // Cache to store calculated star properties (position, vertices)
    public static final Set<StarData> starDataCache = new HashSet<>();
    // Manual overrides and display modes
    private static final Set<Integer> manuallyHiddenStars = new HashSet<>();
    /**
     * The two manual sets are kept disjoint by setStarVisibility. The latest call for an ID wins.
     */
    private static final Set<Integer> manuallyVisibleStars = new HashSet<>();
    private static boolean showAllStars = false;
    private static boolean hideAllStars = false;
    private static boolean useConstellationsOnly = false;

    /**
     * Generate a consistent star ID from coordinates
     */
    public static int calculateStarId(double x, double y, double z) {
        // Normalize coordinates to unit sphere
        double length = Math.sqrt(x * x + y * y + z * z);
        double nx = x / length;
        double ny = y / length;
        double nz = z / length;

        // Create a consistent ID by hashing the normalized coordinates
        int hash = 7;
        // Each unit component is scaled by 10000 and truncated toward zero, so directions closer
        // than 1e-4 per axis can share an ID. The int products wrap on overflow. A zero vector
        // gives NaN components, which cast to 0, so its hash is 7 * 31^3 = 208537.
        hash = 31 * hash + (int)(nx * 10000) * 73856093;
        hash = 31 * hash + (int)(ny * 10000) * 19349663;
        hash = 31 * hash + (int)(nz * 10000) * 83492791;

        return Math.abs(hash);
    }

    /**
     * Determines if a star should be visible
     */
    public static boolean isStarVisible(double x, double y, double z) {
        // Check if all stars should be hidden
        if (hideAllStars) {
            return false;
        }

        // Check if all stars should be shown
        if (showAllStars) {
            return true;
        }

        // Generate consistent ID
        int starId = calculateStarId(x, y, z);

        // Check manual overrides
        if (manuallyHiddenStars.contains(starId)) {
            return false;
        }

        if (manuallyVisibleStars.contains(starId)) {
            return true;
        }

        // Check cache for better performance
        if (starVisibilityCache.containsKey(starId)) {
            // The cache is keyed by ID, not coordinates. Two positions that share an ID get
            // whichever result was computed first, including the constellation box test.
            return starVisibilityCache.get(starId);
        }

        // Cache management
        if (starVisibilityCache.size() > 10000) {
            // The whole cache is dropped once it passes 10000 entries. Results are deterministic
            // for a given mode, so recomputing gives the same answers.
            starVisibilityCache.clear();
        }

        // Default visibility logic
        boolean visible;

        // The result depends on the current mode. Any mode change must clear the cache, as
        // showConstellationsOnly does.
        if (useConstellationsOnly) {
            // Only stars inside the constellation area
            visible = isPartOfConstellation(x, y, z, starId);
        } else {
            // Otherwise, show a subset of stars chosen by ID
            visible = determineVisibility(x, y, z);
        }

        // Cache the result
        starVisibilityCache.put(starId, visible);

        return visible;
    }

    /**
     * Define the logic for which stars should be visible
     */
    private static boolean determineVisibility(double x, double y, double z) {
        // Residues 0, 1 and 2 of the ten possible pass, so about 30% of IDs are shown.
        int starId = calculateStarId(x, y, z);

        // Show 30% of stars based on their ID
        return starId % 10 < 3;
    }

    /**
     * Check if a star is part of the constellation
     * This method identifies if a star at given coordinates lies in the constellation area
     */
    private static boolean isPartOfConstellation(double x, double y, double z, int starId) {
        boolean isPart = false;
        // Fixed rectangular area high in the sky
        if (y > 0.7 &&
                x > 0.3 && x < 0.8 &&
                z > 0.2 && z < 0.6) {
            // Only a few stars of that area belong to it
            isPart = (starId % 100) < 7;
        }
        return isPart;
    }

    // ==== PUBLIC API METHODS ====

    /**
     * Set visibility for a specific star by its ID
     */
    public static void setStarVisibility(int starId, boolean visible) {
        // Updates the manual sets, which isStarVisible checks before its cache, so
        // starVisibilityCache does not need clearing here.
        if (visible) {
            manuallyHiddenStars.remove(starId);
            manuallyVisibleStars.add(starId);
        } else {
            manuallyVisibleStars.remove(starId);
            manuallyHiddenStars.add(starId);
        }

        // Every cached entry with this ID is updated, since several StarData objects can share one
        // ID.
        for (StarData data : starDataCache) {
            if (data.id() == starId) {
                data.setVisible(visible);
            }
        }
        // Rebuilds the whole GPU buffer on every call. If the cache is empty, this first generates
        // all stars.
        createCustomStarBuffer(); // Re-render the stars
    }

    /**
     * Set visibility for a specific star by calculating its ID from coordinates
     */
    public static void setStarVisibility(double x, double y, double z, boolean visible) {
        int starId = calculateStarId(x, y, z);
        setStarVisibility(starId, visible);
    }

    /**
     * Show all stars in the sky
     */
    public static void showAllStars(boolean show) {
        showAllStars = show;
        // Passing false only clears show-all; it never turns hide-all on.
        hideAllStars = show ? false : hideAllStars; // If showing all, not hiding all
        starVisibilityCache.clear(); // Cache needs to be invalidated
        applyVisibility(); // Re-render the stars
    }

    /**
     * Hide all stars in the sky
     */
    public static void hideAllStars(boolean hide) {
        hideAllStars = hide;
        // Passing false only clears hide-all; it never turns show-all on.
        showAllStars = hide ? false : showAllStars; // If hiding all, not showing all
        starVisibilityCache.clear(); // Cache needs to be invalidated
        applyVisibility(); // Re-render the stars
    }

    /**
     * Use only constellation stars
     */
    public static void showConstellationsOnly(boolean constellationsOnly) {
        useConstellationsOnly = constellationsOnly;
        starVisibilityCache.clear(); // Important: clear cache when changing mode
        // This will trigger recreation of the star buffer
        applyVisibility();
    }

    /**
     * Gives each cached star the answer of isStarVisible for its unit direction, then rebuilds the
     * buffer.
     */
    private static void applyVisibility() {
        starDataCache.forEach(star -> star.setVisible(isStarVisible(star.x() / 100, star.y() / 100, star.z() / 100)));
        createCustomStarBuffer();
    }

    /**
     * Find the closest star to a given view ray based on its angular distance to the ray.
     * @param playerX The X-coordinate of the player's position.
     * @param playerY The Y-coordinate of the player's position.
     * @param playerZ The Z-coordinate of the player's position.
     * @param viewX The X-component of the player's view direction vector (normalized).
     * @param viewY The Y-component of the player's view direction vector (normalized).
     * @param viewZ The Z-component of the player's view direction vector (normalized).
     * @param maxAngle The maximum angle (in degrees) from the view ray within which a star is considered.
     * @param timeOfDayAngleDegrees The player's current time of day expressed as an angle, used for sky rotation.
     * @return The ID of the closest star, or -1 if no star is found within the maxAngle.
     */
    public static int findClosestStarToViewOld(double playerX, double playerY, double playerZ, double viewX, double viewY, double viewZ, double maxAngle, float timeOfDayAngleDegrees) {
        // viewX, viewY, viewZ are assumed to be already normalized

        // Convert the max angle to cosine for efficient comparison
        // If dot product > cos(maxAngle), the angle between viewDir and starVec is < maxAngle
        double cosMaxAngle = Math.cos(Math.toRadians(maxAngle));

        int closestStarId = -1;
        // Initialize with the cosine of the maximum allowed angle.
        // Any star with a dot product greater than this cosMaxAngle is within maxAngle.
        // We want to find the star that maximizes the cosine of the angle (i.e., maximizes the dot product).
        double closestAngleCos = cosMaxAngle;

        if (starDataCache.isEmpty()) {
            FixingMinecraft.LOGGER.warn("StarDataCache is empty! No stars to check.");
            return -1;
        }

        // --- MATRIX TRANSFORMATION SETUP ---
        double yawRotationRad = Math.toRadians(-90.0); // Rotate the star vectors by -90 degrees on the Y-axis.
        double pitchRotationRad = Math.toRadians(timeOfDayAngleDegrees); // Rotate the star vectors by the game's time-of-day angle on the X-axis.

        // Pre-calculate sine and cosine of the rotation angles for performance
        double sinYaw = Math.sin(yawRotationRad);
        double cosYaw = Math.cos(yawRotationRad);
        double sinPitch = Math.sin(pitchRotationRad);
        double cosPitch = Math.cos(pitchRotationRad);
        // --- END MATRIX TRANSFORMATION SETUP ---

        for (StarData starData : starDataCache) {
            if (!starData.visible()) {
                continue;
            }

            // Original star position
            double originalStarPosX = starData.x();
            double originalStarPosY = starData.y();
            double originalStarPosZ = starData.z();

            // --- APPLY COMBINED MATRIX TRANSFORMATION ---
            // First, apply Y-axis rotation
            double rotatedYawX = originalStarPosX * cosYaw + originalStarPosZ * sinYaw;
            double rotatedYawY = originalStarPosY;
            double rotatedYawZ = -originalStarPosX * sinYaw + originalStarPosZ * cosYaw;

            // Then, apply X-axis rotation using the result from the Y-rotation
            double transformedStarPosX = rotatedYawX;
            // Standard X-axis rotation: y' = y·cos − z·sin, z' = y·sin + z·cos.
            double transformedStarPosY = rotatedYawY * cosPitch - rotatedYawZ * sinPitch;
            double transformedStarPosZ = rotatedYawY * sinPitch + rotatedYawZ * cosPitch;
            // --- END COMBINED MATRIX TRANSFORMATION ---

            // Calculate the vector from the player to the transformed star
            double starVectorX = transformedStarPosX - playerX;
            double starVectorY = transformedStarPosY - playerY;
            double starVectorZ = transformedStarPosZ - playerZ;

            // Normalize this star vector
            double starVectorLength = Math.sqrt(starVectorX * starVectorX +
                    starVectorY * starVectorY +
                    starVectorZ * starVectorZ);

            if (starVectorLength == 0.0) {
                FixingMinecraft.LOGGER.warn("Star ID {} is at player's exact position (length 0), skipping.", starData.id());
                continue; // Skip stars that are exactly at player's position
            }

            double normStarVectorX = starVectorX / starVectorLength;
            double normStarVectorY = starVectorY / starVectorLength;
            double normStarVectorZ = starVectorZ / starVectorLength;

            // Calculate dot product between the normalized view direction and normalized star vector
            double dotProduct = viewX * normStarVectorX +
                    viewY * normStarVectorY +
                    viewZ * normStarVectorZ;

            // Check if this star is closer (a larger dot product means smaller angle) than the current closest
            // and if it's within our maxAngle tolerance (dotProduct > cosMaxAngle)
            if (dotProduct > closestAngleCos) {
                closestAngleCos = dotProduct;
                closestStarId = starData.id();
            }
        }

        return closestStarId;
    }

    /**
     * Find the closest star to a given view ray based on its angular distance to the ray.
     * The player position is not used; star directions are taken from the sky origin.
     * @param playerX The X-coordinate of the player's position.
     * @param playerY The Y-coordinate of the player's position.
     * @param playerZ The Z-coordinate of the player's position.
     * @param viewX The X-component of the player's view direction vector (normalized).
     * @param viewY The Y-component of the player's view direction vector (normalized).
     * @param viewZ The Z-component of the player's view direction vector (normalized).
     * @param maxAngle The maximum angle (in degrees) from the view ray within which a star is considered.
     * @param timeOfDayAngleDegrees The player's current time of day expressed as an angle, used for sky rotation.
     * @return The ID of the closest star, or -1 if no star is found within the maxAngle.
     */
    public static int findClosestStarToView(double playerX, double playerY, double playerZ, double viewX, double viewY, double viewZ, double maxAngle, float timeOfDayAngleDegrees) {
        // Step 1: Transform the incoming view vector.
        // X and Z are swapped, then the vector is rotated around the X-axis by the negated time-of-day angle.
        double pitchRotationRad = Math.toRadians(-timeOfDayAngleDegrees);
        double sinPitch = Math.sin(pitchRotationRad);
        double cosPitch = Math.cos(pitchRotationRad);

        // Swapped vector (viewZ, viewY, viewX) rotated around the X-axis
        double transformedViewX = viewZ;
        double transformedViewY = viewY * cosPitch - viewX * sinPitch;
        double transformedViewZ = viewY * sinPitch + viewX * cosPitch;

        // Normalize the transformed view vector
        double viewLength = Math.sqrt(transformedViewX * transformedViewX + transformedViewY * transformedViewY + transformedViewZ * transformedViewZ);
        // Without this check, a zero view would divide by zero and give NaN components.
        if (viewLength == 0) {
            return -1; // Zero-length view vector
        }
        double normViewX = transformedViewX / viewLength;
        double normViewY = transformedViewY / viewLength;
        double normViewZ = transformedViewZ / viewLength;


        // Convert the max angle to cosine for efficient comparison
        double cosMaxAngle = Math.cos(Math.toRadians(maxAngle));

        int closestStarId = -1;
        double closestAngleCos = cosMaxAngle;

        if (starDataCache.isEmpty()) {
            return -1;
        }

        // Step 2: Transform each star's position with the same X-axis rotation angle as the view vector.
        double starDirRotationRad = Math.toRadians(-timeOfDayAngleDegrees);
        double sinRot = Math.sin(starDirRotationRad);
        double cosRot = Math.cos(starDirRotationRad);

        for (StarData starData : starDataCache) {
            if (!starData.visible()) {
                continue;
            }

            // Get original star position relative to the world origin
            double originalStarPosX = starData.x();
            double originalStarPosY = starData.y();
            double originalStarPosZ = starData.z();

            // Swap and negate X and Z, then rotate around the X-axis
            double rotatedYawX = -originalStarPosZ;
            double rotatedYawY = originalStarPosY;
            double rotatedYawZ = -originalStarPosX;
            // Rotation on X-axis (Pitch)
            double transformedStarPosX = rotatedYawX;
            double transformedStarPosY = rotatedYawY * cosRot - rotatedYawZ * sinRot;
            double transformedStarPosZ = rotatedYawY * sinRot + rotatedYawZ * cosRot;

            // The sky is centred on the player, so the transformed position is the star's direction
            double starVectorX = transformedStarPosX;
            double starVectorY = transformedStarPosY;
            double starVectorZ = transformedStarPosZ;

            // Normalize this star vector
            double starVectorLength = Math.sqrt(starVectorX * starVectorX + starVectorY * starVectorY + starVectorZ * starVectorZ);
            if (starVectorLength == 0.0) {
                continue;
            }
            double normStarVectorX = starVectorX / starVectorLength;
            double normStarVectorY = starVectorY / starVectorLength;
            double normStarVectorZ = starVectorZ / starVectorLength;

            // Calculate dot product between the normalized, transformed view direction and normalized star vector
            double dotProduct = normViewX * normStarVectorX + normViewY * normStarVectorY + normViewZ * normStarVectorZ;

            // Check if this star is closer and within the tolerance
            if (dotProduct > closestAngleCos) {
                closestAngleCos = dotProduct;
                closestStarId = starData.id();
            }
        }

        return closestStarId;
    }

    /**
     * Find the closest star to a given view ray based on its angular distance to the ray.
     * The player position is not used; star directions are taken from the sky origin.
     * @param playerX The X-coordinate of the player's position.
     * @param playerY The Y-coordinate of the player's position.
     * @param playerZ The Z-coordinate of the player's position.
     * @param viewX The X-component of the player's view direction vector (normalized).
     * @param viewY The Y-component of the player's view direction vector (normalized).
     * @param viewZ The Z-component of the player's view direction vector (normalized).
     * @param maxAngle The maximum angle (in degrees) from the view ray within which a star is considered.
     * @param timeOfDayAngleDegrees The player's current celestial angle from the dimension, used for sky rotation.
     * @return The ID of the closest star, or -1 if no star is found within the maxAngle.
     */
    public static int findClosestStarToViewAtCelestialAngle(double playerX, double playerY, double playerZ, double viewX, double viewY, double viewZ, double maxAngle, float timeOfDayAngleDegrees) {
        // viewX, viewY, viewZ are assumed to be already normalized

        // Convert the max angle to cosine for efficient comparison
        double cosMaxAngle = Math.cos(Math.toRadians(maxAngle));

        int closestStarId = -1;
        double closestAngleCos = cosMaxAngle;

        if (starDataCache.isEmpty()) {
            return -1;
        }

        // --- MATRIX TRANSFORMATION SETUP ---
        // Offset the celestial angle by 15 degrees and rotate around the X-axis
        timeOfDayAngleDegrees += 15f;
        double pitchRotationRad = Math.toRadians(-timeOfDayAngleDegrees);

        double sinPitch = Math.sin(pitchRotationRad);
        double cosPitch = Math.cos(pitchRotationRad);
        // --- END MATRIX TRANSFORMATION SETUP ---

        for (StarData starData : starDataCache) {
            if (!starData.visible()) {
                continue;
            }

            // Original star position
            double originalStarPosX = starData.x();
            double originalStarPosY = starData.y();
            double originalStarPosZ = starData.z();

            // --- APPLY COMBINED MATRIX TRANSFORMATION ---
            double rotatedYawX = originalStarPosZ;
            double rotatedYawY = originalStarPosY;
            double rotatedYawZ = -originalStarPosX;
            // Then, pitch (X-axis)
            double transformedStarPosX = rotatedYawX;
            double transformedStarPosY = rotatedYawY * cosPitch - rotatedYawZ * sinPitch;
            double transformedStarPosZ = rotatedYawY * sinPitch + rotatedYawZ * cosPitch;
            // --- END COMBINED MATRIX TRANSFORMATION ---

            // The transformed star position is used directly as its direction
            double starVectorX = transformedStarPosX;
            double starVectorY = transformedStarPosY;
            double starVectorZ = transformedStarPosZ;

            // Normalize this star vector
            double starVectorLength = Math.sqrt(starVectorX * starVectorX +
                    starVectorY * starVectorY +
                    starVectorZ * starVectorZ);

            // A zero-length star cannot be normalized. Stars from drawStars always lie at radius
            // 100, so this only guards other entries.
            if (starVectorLength == 0.0) {
                continue;
            }

            double normStarVectorX = starVectorX / starVectorLength;
            double normStarVectorY = starVectorY / starVectorLength;
            double normStarVectorZ = starVectorZ / starVectorLength;

            // Calculate dot product between the normalized view direction and normalized star vector
            double dotProduct = viewX * normStarVectorX +
                    viewY * normStarVectorY +
                    viewZ * normStarVectorZ;

            // Check if this star is closer and within the tolerance
            if (dotProduct > closestAngleCos) {
                closestAngleCos = dotProduct;
                closestStarId = starData.id();
            }
        }
        return closestStarId;
    }

    /**
     * Find the closest star to a given view ray based on its angular distance to the ray.
     * @param viewX The X-component of the player's view direction vector.
     * @param viewY The Y-component of the player's view direction vector.
     * @param viewZ The Z-component of the player's view direction vector.
     * @param maxAngle The maximum angle (in degrees) from the view ray within which a star is considered.
     * @return The ID of the closest star, or -1 if no star is found within the maxAngle.
     */
    public static int findClosestStarToView(double viewX, double viewY, double viewZ, double maxAngle) {
        // Normalize the view direction vector
        double viewLength = Math.sqrt(viewX * viewX + viewY * viewY + viewZ * viewZ);
        // A zero-length view makes every component NaN. Every comparison then fails, and the
        // method returns -1.
        viewX /= viewLength;
        viewY /= viewLength;
        viewZ /= viewLength;

        // Convert the max angle to cosine for efficient comparison
        // If dot product > cos(maxAngle), the angle between vectors is < maxAngle
        double cosMaxAngle = Math.cos(Math.toRadians(maxAngle));

        // There is no empty-cache check here. An empty set simply leaves the loop unrun and
        // returns -1.
        int closestStarId = -1;
        double closestAngleCos = cosMaxAngle;

        for (StarData starData : starDataCache) {
            if (!starData.visible()) {
                continue;
            }

            // Star positions lie on a sphere around the origin; normalize to get the direction
            double starLength = Math.sqrt(starData.x() * starData.x() + starData.y() * starData.y() + starData.z() * starData.z());
            double normStarVectorX = starData.x() / starLength;
            double normStarVectorY = starData.y() / starLength;
            double normStarVectorZ = starData.z() / starLength;

            // Calculate dot product between normalized view direction and star vector
            double dotProduct = viewX * normStarVectorX +
                    viewY * normStarVectorY +
                    viewZ * normStarVectorZ;

            // Check if this star is closer (larger dot product means smaller angle) than the current closest
            // And if it's within our max angle tolerance
            if (dotProduct > closestAngleCos) {
                closestAngleCos = dotProduct;
                closestStarId = starData.id();
            }
        }
        return closestStarId;
    }

    /**
     * Find the closest star to a given view ray based on its angular distance to the ray.
     * The player position is not used; star directions are taken from the sky origin.
     * @param playerX The X-coordinate of the player's position.
     * @param playerY The Y-coordinate of the player's position.
     * @param playerZ The Z-coordinate of the player's position.
     * @param viewX The X-component of the player's view direction vector (normalized).
     * @param viewY The Y-component of the player's view direction vector (normalized).
     * @param viewZ The Z-component of the player's view direction vector (normalized).
     * @param maxAngle The maximum angle (in degrees) from the view ray within which a star is considered.
     * @return The ID of the closest star, or -1 if no star is found within the maxAngle.
     */
    public static int findClosestStarToView(double playerX, double playerY, double playerZ, double viewX, double viewY, double viewZ, double maxAngle) {
        double cosMaxAngle = Math.cos(Math.toRadians(maxAngle));
        int closestStarId = -1;
        double closestAngleCos = cosMaxAngle; // Initialize with the cosine of the maximum allowed angle

        // Logs on every call, and the closing summary is at info level.
        FixingMinecraft.LOGGER.debug("Starting findClosestStarToView. Player Pos: ({},{},{}), View: ({},{},{}), Max Angle: {}, Cos Threshold: {}",
                String.format("%.2f", playerX), String.format("%.2f", playerY), String.format("%.2f", playerZ),
                String.format("%.4f", viewX), String.format("%.4f", viewY), String.format("%.4f", viewZ),
                maxAngle, String.format("%.4f", cosMaxAngle));

        if (starDataCache.isEmpty()) {
            FixingMinecraft.LOGGER.warn("StarDataCache is empty! No stars to check.");
            return -1;
        }

        // Counts hidden stars too, since the increment comes before the visibility check.
        int starsChecked = 0;
        for (StarData starData : starDataCache) {
            starsChecked++;
            if (!starData.visible()) {
                continue;
            }

            // The sky is centred on the player, so the star's position is its direction
            double starVectorX = starData.x();
            double starVectorY = starData.y();
            double starVectorZ = starData.z();

            double starVectorLength = Math.sqrt(starVectorX * starVectorX +
                    starVectorY * starVectorY +
                    starVectorZ * starVectorZ);

            if (starVectorLength == 0.0) {
                FixingMinecraft.LOGGER.warn("Star ID {} is at player's exact position (length 0), skipping.", starData.id());
                continue; // Skip stars that are exactly at player's position
            }

            double normStarVectorX = starVectorX / starVectorLength;
            double normStarVectorY = starVectorY / starVectorLength;
            double normStarVectorZ = starVectorZ / starVectorLength;

            // Calculate dot product between player's view direction (viewX, viewY, viewZ should be normalized)
            // and normalized star vector
            double dotProduct = viewX * normStarVectorX +
                    viewY * normStarVectorY +
                    viewZ * normStarVectorZ;

            // Check if this star is closer (higher dot product means smaller angle) than the current closest
            // and if it's within our maxAngle tolerance (dotProduct > cosMaxAngle)
            if (dotProduct > closestAngleCos) {
                closestAngleCos = dotProduct;
                closestStarId = starData.id();
            }
        }

        FixingMinecraft.LOGGER.info("Finished checking {} stars. Closest star ID found: {}", starsChecked, closestStarId);

        return closestStarId;
    }

    /**
     * The new buffer is fully built and uploaded before the old one is closed and the reference
     * swapped. The star buffer reference is never left pointing at a closed buffer.
     */
    public static void createCustomStarBuffer() {
        Tesselator tesselator = Tesselator.m_85913_();
        BufferBuilder bufferBuilder = tesselator.m_85915_();

        RenderSystem.setShader(GameRenderer::m_172808_);

        // Create a temporary, new VertexBuffer to build the stars in
        VertexBuffer tempBuffer = new VertexBuffer(VertexBuffer.Usage.STATIC);

        BufferBuilder.RenderedBuffer renderedBuffer;
        // The first call generates the stars and fills the cache. Later calls redraw the same
        // positions from the cache, so visibility flag changes take effect without moving any
        // star. drawStars adds to the cache without clearing it, so it must only run while the
        // cache is empty.
        if (starDataCache.isEmpty()) {
            renderedBuffer = drawStars(bufferBuilder);
        } else {
            renderedBuffer = drawStarsFromCache(bufferBuilder);
        }

        // Bind must come before the upload; unbinding afterwards leaves no buffer bound.
        tempBuffer.m_85921_(); // Bind the temporary buffer
        tempBuffer.m_231221_(renderedBuffer); // Upload the new data to it
        VertexBuffer.m_85931_(); // Unbind

        // Close the original buffer to free its resources
        VertexBuffer starBuffer = ((LevelRendererAccessor) Minecraft.m_91087_().f_91060_).getStarBuffer();
        // On the first rebuild there may be no existing buffer to close.
        if (starBuffer != null) {
            starBuffer.close();
        }

        // Replace the reference with the new buffer
        ((LevelRendererAccessor) Minecraft.m_91087_().f_91060_).setStarBuffer(tempBuffer);
    }

    /**
     * Draws the cached star data.
     */
    private static BufferBuilder.RenderedBuffer drawStarsFromCache(BufferBuilder bufferBuilder) {
        // QUADS needs four vertices per star. Every visible star must have four-entry arrays; null
        // arrays would throw here.
        bufferBuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85814_);

        // Iterate over the cached star data and add vertices to the builder
        for (StarData starData : starDataCache) {
            if(!starData.visible()) continue;
            for (int j = 0; j < 4; j++) {
                bufferBuilder.m_5483_(starData.getVertexX()[j], starData.getVertexY()[j], starData.getVertexZ()[j]).m_5752_();
            }
        }

        return bufferBuilder.m_231175_();
    }

    /**
     * Generates the stars from a fixed seed, caches their data and draws them.
     * @param bufferBuilder The current BufferBuilder.
     * @return The RenderedBuffer.
     */
    private static BufferBuilder.RenderedBuffer drawStars(BufferBuilder bufferBuilder) {
        // The fixed seed makes the same sequence of candidates on every run, so positions and IDs
        // stay stable across sessions.
        RandomSource randomSource = RandomSource.m_216335_(10842L);
        bufferBuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85814_);

        // Only candidates inside the unit ball are kept, so fewer than 1500 stars result. Keeping
        // points inside the ball from a cube gives evenly spread directions. The 0.01 floor skips
        // vectors shorter than 0.1 before normalizing.
        for(int i = 0; i < 1500; ++i) {
            double dirX = randomSource.m_188501_() * 2.0F - 1.0F;
            double dirY = randomSource.m_188501_() * 2.0F - 1.0F;
            double dirZ = randomSource.m_188501_() * 2.0F - 1.0F;
            double starSize = 0.15F + randomSource.m_188501_() * 0.1F;
            double magnitudeSquared = dirX * dirX + dirY * dirY + dirZ * dirZ;

            if (magnitudeSquared < 1.0D && magnitudeSquared > 0.01D) {
                double normalizationFactor = 1.0D / Math.sqrt(magnitudeSquared);
                dirX *= normalizationFactor;
                dirY *= normalizationFactor;
                dirZ *= normalizationFactor;

                double starPosX = dirX * 100.0D;
                double starPosY = dirY * 100.0D;
                double starPosZ = dirZ * 100.0D;

                double yawAngle = Math.atan2(dirX, dirZ);
                double sinYaw = Math.sin(yawAngle);
                double cosYaw = Math.cos(yawAngle);
                double pitchAngle = Math.atan2(Math.sqrt(dirX * dirX + dirZ * dirZ), dirY);
                double sinPitch = Math.sin(pitchAngle);
                double cosPitch = Math.cos(pitchAngle);
                // Drawn only for kept candidates, so the random sequence depends on the filter
                // above. Changing the filter shifts every later star.
                double selfRotationAngle = randomSource.m_188500_() * Math.PI * 2.0D;
                double sinSelfRotation = Math.sin(selfRotationAngle);
                double cosSelfRotation = Math.cos(selfRotationAngle);

                // The ID comes from the unit direction. Since calculateStarId normalizes, passing
                // the stored position (radius 100) gives the same ID up to rounding.
                int starId = calculateStarId(dirX, dirY, dirZ);
                StarData data = new StarData(starId, true, starPosX, starPosY, starPosZ);

                // Create temporary arrays to store vertices before setting them in StarData
                double[] vertexX = new double[4];
                double[] vertexY = new double[4];
                double[] vertexZ = new double[4];

                for(int j = 0; j < 4; ++j) {
                    // Corner offsets for j = 0..3 are (-1,-1), (-1,1), (1,1), (1,-1) times
                    // starSize, going round the square in order as QUADS requires. In (j + 1 & 2),
                    // the + binds before &.
                    double localOffsetX = ((j & 2) - 1) * starSize;
                    double localOffsetY = ((j + 1 & 2) - 1) * starSize;

                    // 1. Rotate the quad corner around the star's own axis
                    double rotatedSelfX = localOffsetX * cosSelfRotation - localOffsetY * sinSelfRotation;
                    double rotatedSelfY = localOffsetY * cosSelfRotation + localOffsetX * sinSelfRotation;

                    // 2. Rotate around X-axis
                    double rotatedPitchY = rotatedSelfX * sinPitch + 0.0F * cosPitch;
                    double rotatedPitchZ = 0.0F * sinPitch - rotatedSelfX * cosPitch;

                    // 3. Rotate around Y-axis
                    double finalOffsetX = rotatedPitchZ * sinYaw - rotatedSelfY * cosYaw;
                    double finalOffsetY = rotatedPitchY;
                    double finalOffsetZ = rotatedSelfY * sinYaw + rotatedPitchZ * cosYaw;

                    // 4. Add rotated offset to star position
                    vertexX[j] = starPosX + finalOffsetX;
                    vertexY[j] = starPosY + finalOffsetY;
                    vertexZ[j] = starPosZ + finalOffsetZ;

                    // Add vertex to the buffer immediately
                    bufferBuilder.m_5483_(vertexX[j], vertexY[j], vertexZ[j]).m_5752_();
                }
                // Set the calculated vertex data into the StarData object
                data.setVertexX(vertexX);
                data.setVertexY(vertexY);
                data.setVertexZ(vertexZ);

                // Every kept star is added, even when its ID collides with an earlier one, because
                // the set compares by reference.
                starDataCache.add(data);
            }
        }
        return bufferBuilder.m_231175_();
    }

}
