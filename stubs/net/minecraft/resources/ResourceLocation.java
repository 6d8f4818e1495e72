// Stand-in for net.minecraft.resources.ResourceLocation (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.resources;

public class ResourceLocation implements Comparable<ResourceLocation> {
    private final String namespace, path;

    public ResourceLocation(String id) {
        this(id.indexOf(':') > 0 ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }
    public ResourceLocation(String namespace, String path) {
        // Bad characters throw IllegalArgumentException here, not the game's
        // ResourceLocationException, so code catching that type misses it.
        if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9/._-]*"))
            throw new IllegalArgumentException("Non [a-z0-9_.-] character in namespace or path of location: " + namespace + ":" + path); // ResourceLocationException
        this.namespace = namespace; this.path = path;
    }

    public String m_135827_() { return namespace; } // getNamespace
    public String m_135815_() { return path; } // getPath

    @Override public String toString() { return namespace + ":" + path; }
    @Override public boolean equals(Object o) { return o instanceof ResourceLocation r && r.namespace.equals(namespace) && r.path.equals(path); }
    @Override public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }
    @Override public int compareTo(ResourceLocation o) { int c = path.compareTo(o.path); return c != 0 ? c : namespace.compareTo(o.namespace); }
}
