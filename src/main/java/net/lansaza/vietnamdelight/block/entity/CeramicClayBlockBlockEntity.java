/*
 * Keeps the packed color for a ceramic clay block, using the currentColor field and any saving
 * inherited from ColorLayerBlockEntity; addColorLayer stores a new color and pushes a block
 * change, and getCurrentColor returns it.
 */
package net.lansaza.vietnamdelight.block.entity;

import net.lansaza.vietnamdelight.block.CeramicClayBlockBlock;
import net.lansaza.vietnamdelight.init.VietnamDelightModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class CeramicClayBlockBlockEntity extends ColorLayerBlockEntity implements IColorLayerBE {

    public CeramicClayBlockBlockEntity(BlockPos pos, BlockState blockState) {
        super(VietnamDelightModBlockEntities.CERAMIC_CLAY_BLOCK.get(), pos, blockState);
    }

    @Override
    public void addColorLayer(int color) {
        this.currentColor = color;
        this.m_6596_();
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            BlockState state = this.m_58900_();
            // A state that has a DIRTY property is replaced through m_7731_ by
            // state.m_61122_(DIRTY); any other state is passed unchanged as both old and new to
            // m_7260_, in both cases with flag 11.
            if (state.m_61138_(CeramicClayBlockBlock.DIRTY)) {
                this.f_58857_.m_7731_(this.f_58858_, state.m_61122_(CeramicClayBlockBlock.DIRTY), 11);
            } else {
                this.f_58857_.m_7260_(this.f_58858_, state, state, 11);
            }
        }
    }

    @Override
    public int getCurrentColor() {
        return this.currentColor;
    }
}
