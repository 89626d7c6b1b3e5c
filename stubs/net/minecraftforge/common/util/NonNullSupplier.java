// Stand-in for the host's NonNullSupplier (plain, for running the mod outside the game).
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullSupplier<T> {
    T get();
}
