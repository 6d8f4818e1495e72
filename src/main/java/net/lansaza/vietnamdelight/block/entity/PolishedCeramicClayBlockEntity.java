/*
 * Color-layer block entity for polished ceramic clay. addColorLayer stores the index in the
 * currentColor field inherited from ColorLayerBlockEntity, and getCurrentColor returns it.
 */
package net.lansaza.vietnamdelight.block.entity;

import net.lansaza.vietnamdelight.block.PolishedCeramicClayBlock;
import net.lansaza.vietnamdelight.init.VietnamDelightModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class PolishedCeramicClayBlockEntity extends ColorLayerBlockEntity implements IColorLayerBE {
    public PolishedCeramicClayBlockEntity(BlockPos pos, BlockState state) {
        super(VietnamDelightModBlockEntities.POLISHED_CERAMIC_CLAY.get(), pos, state);
    }

    @Override
    public void addColorLayer(int colorIndex) {
        this.currentColor = colorIndex;
        this.m_6596_();

        // Skipped when no level is attached or on the client, where block changes are not pushed.
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            BlockState current = this.m_58900_();
            if (current.m_61138_(PolishedCeramicClayBlock.DIRTY)) {
                this.f_58857_.m_7731_(this.f_58858_, current.m_61122_(PolishedCeramicClayBlock.DIRTY), 11);
            } else {
                this.f_58857_.m_7260_(this.f_58858_, current, current, 11);
            }
        }
    }

    @Override
    public int getCurrentColor() {
        return this.currentColor;
    }

}
