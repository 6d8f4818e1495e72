// Stand-in for net.minecraft.world.level.block.state.properties.IntegerProperty (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.block.state.properties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IntegerProperty extends Property<Integer> {
    private final List<Integer> values;

    protected IntegerProperty(String name, int min, int max) {
        super(name, Integer.class);
        if (min < 0 || max <= min) throw new IllegalArgumentException("Bad range " + min + ".." + max + " for " + name);
        List<Integer> v = new ArrayList<>();
        for (int i = min; i <= max; i++) v.add(i);
        values = List.copyOf(v);
    }

    public static IntegerProperty m_61631_(String name, int min, int max) { return new IntegerProperty(name, min, max); } // create
    @Override public Collection<Integer> m_6908_() { return values; }
    @Override public String m_6940_(Integer value) { return value.toString(); }
}
