// Stand-in for net.minecraft.server.packs.PathPackResources (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.server.packs;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Supplier;
import javax.annotation.Nullable;

/** A pack read from a directory (or a directory inside a jar's file system). */
public class PathPackResources implements PackResources {
    private final Path root;

    /**
     * Name and builtin flag are dropped; the game keeps both.
     */
    public PathPackResources(String name, Path root, boolean isBuiltin) { this.root = root; }

    @Override @Nullable public Supplier<InputStream> m_8017_(String... path) {
        Path p = root;
        for (String s : path) p = p.resolve(s);
        if (!Files.exists(p)) return null;
        Path f = p;
        return () -> { try { return Files.newInputStream(f); } catch (IOException e) { throw new UncheckedIOException(e); } };
    }
    @Override public void close() {}
}
