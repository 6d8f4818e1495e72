// Stand-in for net.minecraft.nbt.CompoundTag (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.nbt;

import java.util.*;

/** A real map. Values are Java boxes (Byte, Short, Integer, Long, Float, Double, String) or nested tags;
 *  a getter answers the stored value when its type fits, else the default (0, "", false, empty), as the game does. */
public class CompoundTag implements Tag {
    private final Map<String, Object> tags;

    public CompoundTag() { this(new HashMap<>()); }
    private CompoundTag(Map<String, Object> tags) { this.tags = tags; }

    /** Stand-in: the type id of a stored value (used by the byte codec). */
    public static byte idOf(Object v) {
        if (v instanceof Tag t) return t.m_7060_();
        if (v instanceof Byte) return 1;
        if (v instanceof Short) return 2;
        if (v instanceof Integer) return 3;
        if (v instanceof Long) return 4;
        if (v instanceof Float) return 5;
        if (v instanceof Double) return 6;
        return 8;
    }
    @Override public byte m_7060_() { return 10; }
    /** Stand-in: the stored value (box or tag) and its raw put, for the byte codec. */
    public Object rawValue(String key) { return tags.get(key); }
    public void putRaw(String key, Object value) { tags.put(key, value); }
    @Override public CompoundTag m_6426_() { // copy
        Map<String, Object> m = new HashMap<>();
        tags.forEach((k, v) -> m.put(k, v instanceof Tag t ? t.m_6426_() : v));
        return new CompoundTag(m);
    }

    public Set<String> m_128431_() { return tags.keySet(); } // getAllKeys
    public boolean m_128456_() { return tags.isEmpty(); } // isEmpty
    public boolean m_128441_(String key) { return tags.containsKey(key); } // contains
    public boolean m_128425_(String key, int type) { // contains(key, type); 99 = any number
        if (!tags.containsKey(key)) return false;
        byte id = idOf(tags.get(key));
        return id == type || type == 99 && id >= 1 && id <= 6;
    }
    public void m_128473_(String key) { tags.remove(key); } // remove

    public Tag m_128365_(String key, Tag value) { tags.put(key, Objects.requireNonNull(value)); return value; } // put
    public void m_128344_(String key, byte v) { tags.put(key, v); } // putByte
    public void m_128405_(String key, int v) { tags.put(key, v); } // putInt
    public void m_128356_(String key, long v) { tags.put(key, v); } // putLong
    public void m_128350_(String key, float v) { tags.put(key, v); } // putFloat
    public void m_128347_(String key, double v) { tags.put(key, v); } // putDouble
    public void m_128359_(String key, String v) { tags.put(key, Objects.requireNonNull(v)); } // putString
    public void m_128379_(String key, boolean v) { m_128344_(key, (byte) (v ? 1 : 0)); } // putBoolean

    private Number num(String key) { return tags.get(key) instanceof Number n ? n : 0; }
    public byte m_128445_(String key) { return num(key).byteValue(); } // getByte
    public int m_128451_(String key) { return num(key).intValue(); } // getInt
    public long m_128454_(String key) { return num(key).longValue(); } // getLong
    public float m_128457_(String key) { return num(key).floatValue(); } // getFloat
    public boolean m_128471_(String key) { return m_128445_(key) != 0; } // getBoolean
    public String m_128461_(String key) { return tags.get(key) instanceof String s ? s : ""; } // getString
    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); } // getCompound
    public ListTag m_128437_(String key, int type) { // getList
        return tags.get(key) instanceof ListTag l && (l.isEmpty() || l.m_7264_() == type) ? l : new ListTag();
    }

    public CompoundTag m_128391_(CompoundTag other) { // merge
        other.tags.forEach((k, v) -> {
            if (v instanceof CompoundTag c && tags.get(k) instanceof CompoundTag mine) mine.m_128391_(c);
            else tags.put(k, v instanceof Tag t ? t.m_6426_() : v);
        });
        return this;
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
    @Override public int hashCode() { return tags.hashCode(); }
    @Override public String toString() { return tags.toString(); }
}
