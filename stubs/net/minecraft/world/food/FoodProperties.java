// Stand-in for the host's FoodProperties.
package net.minecraft.world.food;

public class FoodProperties {
    public final int nutrition;
    public final float saturation;
    public final boolean alwaysEat;

    FoodProperties(int nutrition, float saturation, boolean alwaysEat) {
        this.nutrition = nutrition;
        this.saturation = saturation;
        this.alwaysEat = alwaysEat;
    }

    public static class Builder {
        private int nutrition;
        private float saturation;
        private boolean alwaysEat;

        public Builder m_38760_(int n) { nutrition = n; return this; }

        public Builder m_38758_(float s) { saturation = s; return this; }

        public Builder m_38765_() { alwaysEat = true; return this; }

        public FoodProperties m_38767_() { return new FoodProperties(nutrition, saturation, alwaysEat); }
    }
}
