// Stand-in for the host's RegistryAccess (plain, for running the mod outside the game).
package net.minecraft.core;

public interface RegistryAccess {
    RegistryAccess EMPTY = new RegistryAccess() { };
}
