// Stand-in for Mojang's VertexFormat (plain, for running the mod outside the game).
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    public enum Mode { QUADS }
}
