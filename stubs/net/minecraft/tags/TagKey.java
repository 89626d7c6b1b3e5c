// Stand-in for the host's TagKey (plain, for running the mod outside the game).
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation location) {
}
