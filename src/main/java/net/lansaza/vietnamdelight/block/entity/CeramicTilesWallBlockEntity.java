package net.lansaza.vietnamdelight.block.entity;

import net.lansaza.vietnamdelight.block.CeramicTilesWallBlock;
import net.lansaza.vietnamdelight.init.VietnamDelightModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Wall variant; its colour starts at the base default, white.
 */
public class CeramicTilesWallBlockEntity extends ColorLayerBlockEntity implements IColorLayerBE {
    public CeramicTilesWallBlockEntity(BlockPos pos, BlockState state) {
        super(VietnamDelightModBlockEntities.CERAMIC_TILES_WALL.get(), pos, state);
    }

    @Override
    public void addColorLayer(int rgbColor) {
        this.currentColor = rgbColor;
        this.m_6596_();

        // No client-side or level-less update; the change is only marked for saving in those
        // cases.
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            BlockState state = this.m_58900_();
            // DIRTY is changed only if this wall's state has that property.
            if (state.m_61138_(CeramicTilesWallBlock.DIRTY)) {
                this.f_58857_.m_7731_(this.f_58858_, state.m_61122_(CeramicTilesWallBlock.DIRTY), 11);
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
