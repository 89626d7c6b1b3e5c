// Stand-in for the host's CompoundTag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/** Keyed values: numbers, strings and nested compounds. */
public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    private Number number(String key) {
        return values.get(key) instanceof Number n ? n : 0;
    }

    public void m_128405_(String key, int value) { values.put(key, value); }

    public void m_128356_(String key, long value) { values.put(key, value); }

    public void m_128350_(String key, float value) { values.put(key, value); }

    public void m_128347_(String key, double value) { values.put(key, value); }

    public void m_128379_(String key, boolean value) { values.put(key, (byte) (value ? 1 : 0)); }

    public void m_128359_(String key, String value) { values.put(key, value); }

    /**
     * Returns the tag just stored; the game returns the tag it replaced, or null.
     */
    public Tag m_128365_(String key, Tag value) { values.put(key, value); return value; }

    public boolean m_128441_(String key) { return values.containsKey(key); }

    public int m_128451_(String key) { return number(key).intValue(); }

    public long m_128454_(String key) { return number(key).longValue(); }

    public float m_128457_(String key) { return number(key).floatValue(); }

    public double m_128459_(String key) { return number(key).doubleValue(); }

    public boolean m_128471_(String key) { return number(key).intValue() != 0; }

    public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }

    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        values.forEach((k, v) -> copy.values.put(k, v instanceof CompoundTag c ? c.m_6426_() : v));
        return copy;
    }

    /** Writes the compound as bytes: entry count, then key, kind and value of each entry. */
    public void m_6434_(DataOutput out) throws IOException {
        // The layout differs from the game's, which writes each entry's type before its key, puts
        // no count in front and ends with a zero end byte.
        out.writeInt(values.size());
        for (Map.Entry<String, Object> e : values.entrySet()) {
            out.writeUTF(e.getKey());
            Object v = e.getValue();
            if (v instanceof Byte b) { out.writeByte(1); out.writeByte(b); }
            else if (v instanceof Integer i) { out.writeByte(3); out.writeInt(i); }
            else if (v instanceof Long l) { out.writeByte(4); out.writeLong(l); }
            else if (v instanceof Float f) { out.writeByte(5); out.writeFloat(f); }
            else if (v instanceof Double d) { out.writeByte(6); out.writeDouble(d); }
            else if (v instanceof String str) { out.writeByte(8); out.writeUTF(str); }
            else { out.writeByte(10); ((CompoundTag) v).m_6434_(out); }
        }
    }

    public static CompoundTag read(DataInput in) throws IOException {
        CompoundTag tag = new CompoundTag();
        for (int n = in.readInt(); n > 0; n--) {
            String key = in.readUTF();
            tag.values.put(key, switch (in.readByte()) {
                case 1 -> in.readByte();
                case 3 -> in.readInt();
                case 4 -> in.readLong();
                case 5 -> in.readFloat();
                case 6 -> in.readDouble();
                case 8 -> in.readUTF();
                default -> read(in);
            });
        }
        return tag;
    }

    @Override
    public boolean equals(Object o) { return o instanceof CompoundTag c && c.values.equals(values); }

    @Override
    public int hashCode() { return values.hashCode(); }

    /**
     * Prints Java map form, not the game's SNBT text.
     */
    @Override
    public String toString() { return values.toString(); }
}
