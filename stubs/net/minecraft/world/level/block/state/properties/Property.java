// Stand-in for net.minecraft.world.level.block.state.properties.Property (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;

public abstract class Property<T extends Comparable<T>> {
    private final Class<T> clazz;
    private final String name;

    protected Property(String name, Class<T> clazz) { this.name = name; this.clazz = clazz; }

    public String m_61708_() { return name; } // getName
    public Class<T> m_61709_() { return clazz; } // getValueClass
    public abstract Collection<T> m_6908_(); // getPossibleValues
    public abstract String m_6940_(T value); // getName(value)

    @Override public boolean equals(Object o) {
        return this == o || o instanceof Property<?> p && clazz.equals(p.clazz) && name.equals(p.name) && m_6908_().equals(p.m_6908_());
    }
    @Override public int hashCode() { return 31 * (31 * clazz.hashCode() + name.hashCode()) + m_6908_().hashCode(); }
    /**
     * Always prefixed Property here; in Minecraft the output starts with the subclass's simple
     * name, such as BooleanProperty.
     */
    @Override public String toString() { return "Property{name=" + name + ", clazz=" + clazz + ", values=" + m_6908_() + "}"; }
}
