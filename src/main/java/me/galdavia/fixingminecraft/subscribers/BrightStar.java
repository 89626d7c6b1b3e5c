/*
 * Holds one star's position, brightness and colour, and stamps it with the wall-clock milliseconds
 * at which it was built.
 */
package me.galdavia.fixingminecraft.subscribers;

import net.minecraft.world.phys.Vec3;

public class BrightStar {
    public Vec3 position;
    public float brightness;
    public int color;
    public long creationTime;

    public BrightStar(Vec3 position, float brightness, int color) {
        this.position = position;
        this.brightness = brightness;
        this.color = color;
        this.creationTime = System.currentTimeMillis();
    }
}
