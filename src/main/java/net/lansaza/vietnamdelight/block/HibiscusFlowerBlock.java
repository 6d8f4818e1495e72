/*
 * A banyan flower variant whose m_6724_ override returns false for every state.
 */
package net.lansaza.vietnamdelight.block;

import net.minecraft.world.level.block.state.BlockState;

public class HibiscusFlowerBlock extends BanyanFlowerBlock {
    @Override
    public boolean m_6724_(BlockState state) {
        return false;
    }
}
