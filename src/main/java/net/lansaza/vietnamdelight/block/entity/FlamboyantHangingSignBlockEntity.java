/*
 * Block entity for flamboyant hanging signs. It keeps all of the parent hanging sign behavior and
 * only reports its own registered type.
 */
package net.lansaza.vietnamdelight.block.entity;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.HangingSignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class FlamboyantHangingSignBlockEntity extends HangingSignBlockEntity {

    public FlamboyantHangingSignBlockEntity(BlockPos pos, BlockState blockState) {
        super(pos, blockState);
    }

    /**
     * Returns the flamboyant type, replacing the type the parent class reports.
     */
    @Override
    public BlockEntityType<?> m_58903_() {
        return VietnamDelightModBlockEntities.FLAMBOYANT_HANGING_SIGN.get();
    }
}
