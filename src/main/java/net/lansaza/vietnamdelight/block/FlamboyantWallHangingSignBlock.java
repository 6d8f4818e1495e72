/*
 * Ties the wall-mounted hanging flamboyant sign to the FLAMBOYANT wood type and to
 * FlamboyantHangingSignBlockEntity, an entity class separate from the one that the standing and
 * wall signs use.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.block.entity.FlamboyantHangingSignBlockEntity;
import net.lansaza.vietnamdelight.init.VietnamDelightWoodTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.WallHangingSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;

/**
 * Connects the wall-mounted hanging flamboyant sign to its custom block entity.
 */
public class FlamboyantWallHangingSignBlock extends WallHangingSignBlock {

    /**
     * Builds the wall hanging sign variant with the hanging sign sound.
     */
    public FlamboyantWallHangingSignBlock() {
        // Matches the other sign property chains except for the sound, which is f_244174_ instead
        // of f_56736_.
        super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283913_).m_280606_().m_60910_().m_60978_(1.0F).m_60918_(SoundType.f_244174_).m_278183_(), VietnamDelightWoodTypes.FLAMBOYANT);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Returns a fresh hanging-sign entity for each position.
        return new FlamboyantHangingSignBlockEntity(pos, state);
    }
}
