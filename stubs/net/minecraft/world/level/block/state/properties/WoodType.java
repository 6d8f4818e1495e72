// Stand-in for net.minecraft.world.level.block.state.properties.WoodType (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.block.state.properties;

import java.util.LinkedHashSet;
import java.util.Set;

public record WoodType(String name, BlockSetType setType) {
    private static final Set<WoodType> VALUES = new LinkedHashSet<>();
    public static final WoodType f_61830_ = m_61844_(new WoodType("oak", BlockSetType.m_272115_(new BlockSetType("oak")))); // OAK

    public static WoodType m_61844_(WoodType type) { VALUES.add(type); return type; } // register
}
