/*
 * A banyan flower variant whose m_6724_ override returns false for all states.
 */
package net.lansaza.vietnamdelight.block;

import net.minecraft.world.level.block.state.BlockState;

public class FlamboyantFlowerBlock extends BanyanFlowerBlock {
    @Override
    public boolean m_6724_(BlockState state) {
        return false;
    }
}
