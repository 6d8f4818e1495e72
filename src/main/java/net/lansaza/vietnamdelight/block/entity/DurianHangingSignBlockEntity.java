package net.lansaza.vietnamdelight.block.entity;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.HangingSignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Hanging sign that reports the mod's own block entity type.
 */
public class DurianHangingSignBlockEntity extends HangingSignBlockEntity {
    public DurianHangingSignBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }

    /**
     * The parent constructor takes no type, so this getter supplies the registered durian type in
     * place of the parent's one.
     */
    @Override
    public BlockEntityType<?> m_58903_() {
        return VietnamDelightModBlockEntities.DURIAN_HANGING_SIGN.get();
    }
}
