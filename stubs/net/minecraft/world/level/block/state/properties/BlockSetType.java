// Stand-in for net.minecraft.world.level.block.state.properties.BlockSetType (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.block.state.properties;

import java.util.LinkedHashSet;
import java.util.Set;

public record BlockSetType(String name, boolean canOpenByHand) {
    private static final Set<BlockSetType> VALUES = new LinkedHashSet<>();

    public BlockSetType(String name) { this(name, true); }

    public static BlockSetType m_272115_(BlockSetType type) { VALUES.add(type); return type; } // register
}
