package me.galdavia.fixingminecraft.star;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.phys.Vec3;

/**
 * A simple API for managing star visibility and querying star data.
 */
public class StarAPI {
    /**
     * Set by getStarPlayerIsLookingAt when a level exists. It stays at -1 until then, and keeps
     * its last value when the level is null.
     */
    public static int closestStar = -1;

    /**
     * Sets the visibility of a specific star by its ID.
     * @param starId The ID of the star.
     * @param visible True to make the star visible, false to hide it.
     */
    public static void setStarVisibility(int starId, boolean visible) {
        StarRenderer.setStarVisibility(starId, visible);
    }

    public static void setStarVisibility(double x, double y, double z, boolean visible) {
        StarRenderer.setStarVisibility(x, y, z, visible);
    }

    /**
     * Gets the ID of a star at a specific direction in the sky.
     * @param x The x-component of the star's direction.
     * @param y The y-component of the star's direction.
     * @param z The z-component of the star's direction.
     * @return The unique ID of the star.
     */
    public static int getStarIdAt(double x, double y, double z) {
        // The ID depends only on direction, so (1, 2, 3) and (2, 4, 6) give the same ID.
        return StarRenderer.calculateStarId(x, y, z);
    }

    /**
     * Makes all stars visible in the sky.
     */
    public static void showAllStars() {
        StarRenderer.showAllStars(true);
    }

    /**
     * Hides all stars in the sky.
     */
    public static void hideAllStars() {
        StarRenderer.hideAllStars(true);
    }

    /**
     * Sets whether only "constellation" stars should be visible.
     * @param enabled Whether to show only constellations.
     */
    public static void showConstellationsOnly(boolean enabled) {
        StarRenderer.showConstellationsOnly(enabled);
    }

    /**
     * Gets the ID of the star last found closest to the player's view.
     * @return The ID of the closest star.
     */
    public static int getClosestStar() {
        return closestStar;
    }

    /**
     * Gets the closest star the local player is currently looking at within a
     * 5 degree tolerance. Returns -1 if no star is within view.
     */
    public static int getStarPlayerIsLookingAt(Minecraft mc, double maxAngle, float partialTick) {
        // The given max angle is always replaced with 5 degrees.
        maxAngle = 5.0;

        ClientLevel level = mc.f_91073_;
        if (level == null) {
            // Returns without touching closestStar, so getClosestStar still reports the previous
            // result.
            return -1; // No level, no stars
        }

        Vec3 playerViewVector = mc.f_91074_.m_20252_(partialTick);
        double viewX = playerViewVector.f_82479_;
        double viewY = playerViewVector.f_82480_;
        double viewZ = playerViewVector.f_82481_;
        // Get the celestial angle
        float timeOfDayAngleDegrees = level.m_46942_(partialTick) * 360.0f;

        // Get the eye position of the player
        Vec3 playerPos = mc.f_91074_.m_20299_(partialTick);

        // Delegate the actual star finding logic to StarRenderer, passing the rotation angle
        closestStar = StarRenderer.findClosestStarToViewAtCelestialAngle(playerPos.f_82479_, playerPos.f_82480_, playerPos.f_82481_, viewX, viewY, viewZ, maxAngle, timeOfDayAngleDegrees);

        return closestStar;
    }

    /**
     * Builds a name from the low base-26 digits of the ID, then appends starId % 1000. Example: 27
     * gives 'B', then 27 / 26 = 1, length 2 + 1 = 3, letters b, a, a, so the name is "Bbaa-27". A
     * negative ID gives a negative remainder and throws on the array index. Different IDs can
     * share a name, since the higher digits are dropped.
     */
    public static String getStarName(int starId) {
        char[] letters = "abcdefghijklmnopqrstuvwxyz".toCharArray();
        StringBuilder name = new StringBuilder();
        int id = starId;

        // Part 1: One letter, always uppercase
        name.append(Character.toUpperCase(letters[id % 26]));
        id /= 26;

        // Part 2: Two to four letters, chosen per ID
        int length = 2 + (id % 3); // deterministic per ID

        for (int i = 0; i < length; i++) {
            name.append(letters[id % 26]);
            id /= 26;
        }

        // Part 3: Number from the original ID (0–999)
        name.append("-");
        name.append(starId % 1000);

        return name.toString();
    }
}
