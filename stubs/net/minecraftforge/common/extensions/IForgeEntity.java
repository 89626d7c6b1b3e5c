// Stand-in for the host's IForgeEntity (plain, for running the mod outside the game).
package net.minecraftforge.common.extensions;

import net.minecraft.nbt.CompoundTag;

public interface IForgeEntity {
    CompoundTag getPersistentData();
}
