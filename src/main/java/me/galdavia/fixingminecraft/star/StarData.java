package me.galdavia.fixingminecraft.star;

import java.util.Arrays;

/**
 * Represents data for a single star.
 * Equality is by reference, because equals and hashCode are not overridden. A HashSet of
 * StarData can therefore hold several entries with the same id. Id and position are fixed;
 * only visibility and the vertex arrays change.
 */
public final class StarData {
    private final int id;
    private boolean visible;
    private final double x; // Star's base x-coordinate
    private final double y; // Star's base y-coordinate
    private final double z; // Star's base z-coordinate

    // Store the calculated vertex positions for efficient rendering
    /**
     * The vertex arrays stay null until set. drawStarsFromCache reads indices 0 to 3 of each
     * visible star, so every array needs at least four entries.
     */
    private double[] vertexX;
    private double[] vertexY;
    private double[] vertexZ;

    /**
     * Constructor for a new StarData object.
     */
    public StarData(int id, boolean visible, double x, double y, double z) {
        this.id = id;
        this.visible = visible;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Returns the ID of the star.
     */
    public int id() {
        return id;
    }

    /**
     * Returns true if the star is currently visible.
     */
    public boolean visible() {
        return visible;
    }

    /**
     * Returns the x-coordinate of the star's base position.
     */
    public double x() {
        return x;
    }

    /**
     * Returns the y-coordinate of the star's base position.
     */
    public double y() {
        return y;
    }

    /**
     * Returns the z-coordinate of the star's base position.
     */
    public double z() {
        return z;
    }

    /**
     * Returns the array of X-coordinates for the star's vertices.
     */
    public double[] getVertexX() {
        return vertexX;
    }

    /**
     * Returns the array of Y-coordinates for the star's vertices.
     */
    public double[] getVertexY() {
        return vertexY;
    }

    /**
     * Returns the array of Z-coordinates for the star's vertices.
     */
    public double[] getVertexZ() {
        return vertexZ;
    }

    /**
     * Sets the array of X-coordinates for the star's vertices.
     */
    public void setVertexX(double[] vertexX) {
        // Stores the caller's array itself, so later writes to that array change what is drawn on
        // the next rebuild.
        this.vertexX = vertexX;
    }

    /**
     * Sets the array of Y-coordinates for the star's vertices.
     */
    public void setVertexY(double[] vertexY) {
        this.vertexY = vertexY;
    }

    /**
     * Sets the array of Z-coordinates for the star's vertices.
     */
    public void setVertexZ(double[] vertexZ) {
        this.vertexZ = vertexZ;
    }

    /**
     * Sets the visibility of the star.
     * @param visible The new visibility state.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Returns a string representation of the star data, useful for debugging.
     */
    @Override
    public String toString() {
        // Arrays.toString prints "null" for arrays not yet set.
        return "StarData[" +
                "id=" + id + ", " +
                "visible=" + visible + ", " +
                "x=" + x + ", " +
                "y=" + y + ", " +
                "z=" + z + ", " +
                "vertexX=" + Arrays.toString(vertexX) + ", " +
                "vertexY=" + Arrays.toString(vertexY) + ", " +
                "vertexZ=" + Arrays.toString(vertexZ) + ']';
    }
}
