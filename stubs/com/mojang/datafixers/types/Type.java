// Stand-in for the host's Type (plain, for running the mod outside the game).
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
