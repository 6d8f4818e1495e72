// Stand-in for net.minecraft.world.level.block.state.StateHolder (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.block.state;

import com.google.common.collect.ImmutableMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.stream.Collectors;
import net.minecraft.world.level.block.state.properties.Property;

public abstract class StateHolder<O, S> {
    protected final O f_61112_; // owner
    private final ImmutableMap<Property<?>, Comparable<?>> f_61111_; // values
    Map<Map<Property<?>, Comparable<?>>, S> all; // every state of the owner by its values (set by StateDefinition)

    protected StateHolder(O owner, ImmutableMap<Property<?>, Comparable<?>> values) { this.f_61112_ = owner; this.f_61111_ = values; }

    public <T extends Comparable<T>> S m_61122_(Property<T> property) { // cycle
        T v = m_61143_(property);
        Iterator<T> it = property.m_6908_().iterator();
        while (it.hasNext()) if (it.next().equals(v)) break;
        return m_61124_(property, it.hasNext() ? it.next() : property.m_6908_().iterator().next());
    }

    public <T extends Comparable<T>> boolean m_61138_(Property<T> property) { return f_61111_.containsKey(property); } // hasProperty

    public <T extends Comparable<T>> T m_61143_(Property<T> property) { // getValue
        Comparable<?> v = f_61111_.get(property);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + f_61112_);
        return property.m_61709_().cast(v);
    }

    public <T extends Comparable<T>, V extends T> S m_61124_(Property<T> property, V value) { // setValue
        Comparable<?> old = f_61111_.get(property);
        if (old == null) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + f_61112_);
        if (old.equals(value)) return self();
        if (!property.m_6908_().contains(value))
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + f_61112_ + ", it is not an allowed value");
        Map<Property<?>, Comparable<?>> m = new HashMap<>(f_61111_);
        m.put(property, value);
        // Found by the full value map in all, rather than the game's precomputed neighbour table.
        return all.get(m);
    }

    @SuppressWarnings("unchecked")
    private S self() { return (S) this; }

    @Override public String toString() {
        return f_61112_ + (f_61111_.isEmpty() ? "" : f_61111_.entrySet().stream()
                .map(e -> e.getKey().m_61708_() + "=" + name(e.getKey(), e.getValue())).collect(Collectors.joining(",", "[", "]")));
    }
    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String name(Property<T> p, Comparable<?> v) { return p.m_6940_((T) v); }
}
