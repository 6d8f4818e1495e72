// Stand-in for net.minecraft.world.inventory.ContainerLevelAccess (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.inventory;

import java.util.Optional;
import java.util.function.BiFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public interface ContainerLevelAccess {
    ContainerLevelAccess f_39287_ = new ContainerLevelAccess() { // NULL
        public <T> Optional<T> m_6721_(BiFunction<Level, BlockPos, T> f) { return Optional.empty(); }
    };

    static ContainerLevelAccess m_39289_(Level level, BlockPos pos) { // create
        return new ContainerLevelAccess() {
            public <T> Optional<T> m_6721_(BiFunction<Level, BlockPos, T> f) { return Optional.of(f.apply(level, pos)); }
        };
    }

    <T> Optional<T> m_6721_(BiFunction<Level, BlockPos, T> f); // evaluate
    default <T> T m_39299_(BiFunction<Level, BlockPos, T> f, T def) { return m_6721_(f).orElse(def); } // evaluate
}
