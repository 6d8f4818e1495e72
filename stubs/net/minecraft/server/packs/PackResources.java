// Stand-in for net.minecraft.server.packs.PackResources (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.server.packs;

import java.io.InputStream;
import java.util.function.Supplier;
import javax.annotation.Nullable;

public interface PackResources extends AutoCloseable {
    @Nullable Supplier<InputStream> m_8017_(String... path); // getRootResource
    @Override void close();
}
