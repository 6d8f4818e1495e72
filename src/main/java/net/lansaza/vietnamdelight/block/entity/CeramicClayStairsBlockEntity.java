/*
 * Keeps the packed color for ceramic clay stairs on the inherited currentColor field, starting at
 * 0xFFFFFF. Two setters push a block change in different ways: addColorLayer can change the block
 * state, while setCurrentColor never does.
 */
package net.lansaza.vietnamdelight.block.entity;

import net.lansaza.vietnamdelight.block.CeramicClayStairsBlock;
import net.lansaza.vietnamdelight.init.VietnamDelightModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class CeramicClayStairsBlockEntity extends ColorLayerBlockEntity implements IColorLayerBE {
    public CeramicClayStairsBlockEntity(BlockPos pos, BlockState state) {
        super(VietnamDelightModBlockEntities.CERAMIC_CLAY_STAIRS.get(), pos, state);
        this.currentColor = 16777215; // Default to white
    }

    @Override
    public void addColorLayer(int rgb) {
        this.currentColor = rgb;
        m_6596_();
        if (f_58857_ != null && !f_58857_.f_46443_) {
            BlockState state = m_58900_();
            // With a DIRTY property the state becomes state.m_61122_(DIRTY) through m_7731_;
            // without one the same state is passed as old and new to m_7260_.
            if (state.m_61138_(CeramicClayStairsBlock.DIRTY)) {
                f_58857_.m_7731_(this.f_58858_, state.m_61122_(CeramicClayStairsBlock.DIRTY), 11);
            } else {
                f_58857_.m_7260_(this.f_58858_, state, state, 11);
            }
        }
    }

    @Override
    public int getCurrentColor() {
        return this.currentColor;
    }

    @Override
    public void setCurrentColor(int rgb) {
        this.currentColor = rgb;
        m_6596_();
        if (f_58857_ != null && !f_58857_.f_46443_) {
            BlockState state = m_58900_();
            f_58857_.m_7260_(this.f_58858_, state, state, 11);
        }
    }
}
