// Stand-in for net.minecraft.world.level.block.Mirror (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
    /**
     * Lacks Minecraft's NONE constant.
     */
    LEFT_RIGHT, FRONT_BACK;

    public Rotation m_54846_(Direction d) { // getRotation
        Direction.Axis a = d.m_122434_();
        return this == LEFT_RIGHT && a == Direction.Axis.Z || this == FRONT_BACK && a == Direction.Axis.X ? Rotation.CLOCKWISE_180 : Rotation.NONE;
    }
}
