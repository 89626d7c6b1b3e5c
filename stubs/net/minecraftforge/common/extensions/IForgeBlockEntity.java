// Stand-in for the host's IForgeBlockEntity.
package net.minecraftforge.common.extensions;

public interface IForgeBlockEntity {
    default void onLoad() {
    }
}
