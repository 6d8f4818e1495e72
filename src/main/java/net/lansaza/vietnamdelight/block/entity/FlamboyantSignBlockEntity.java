/*
 * Block entity for flamboyant signs. It keeps all of the parent sign behavior and reports the
 * registered FLAMBOYANT_SIGN type.
 */
package net.lansaza.vietnamdelight.block.entity;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class FlamboyantSignBlockEntity extends SignBlockEntity {

    public FlamboyantSignBlockEntity(BlockPos pos, BlockState blockState) {
        super(pos, blockState);
    }

    /**
     * Returns the flamboyant type, replacing the type the parent class reports.
     */
    @Override
    public BlockEntityType<?> m_58903_() {
        return VietnamDelightModBlockEntities.FLAMBOYANT_SIGN.get();
    }
}
