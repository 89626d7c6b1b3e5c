// Stand-in for the host's SimpleContainerData.
package net.minecraft.world.inventory;

public class SimpleContainerData implements ContainerData {
    private final int[] values;

    public SimpleContainerData(int size) {
        this.values = new int[size];
    }

    public int m_6413_(int index) { return values[index]; }

    public void m_8050_(int index, int value) { values[index] = value; }

    public int m_6499_() { return values.length; }
}
