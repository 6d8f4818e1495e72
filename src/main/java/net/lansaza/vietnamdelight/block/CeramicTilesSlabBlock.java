/*
 * Defines a slab that adds a boolean DIRTY property to the slab's own state properties and creates
 * a CeramicTilesSlabBlockEntity at its position. m_7926_ adds DIRTY to the state definition, which
 * lets the constructor set it to false in the default state. When m_6810_ sees different m_60734_
 * values on the old and new states, it resets the block entity's colour before calling the
 * superclass. m_7246_ returns the block entity only when it implements MenuProvider.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.block.entity.CeramicTilesSlabBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

/**
 * Dirtyable slab.
 */
public class CeramicTilesSlabBlock extends SlabBlock implements EntityBlock {
    /** True if the tile is dirty. */
    public static final BooleanProperty DIRTY = BooleanProperty.m_61465_("dirty");

    public CeramicTilesSlabBlock() {
        super(
                BlockBehaviour.Properties.m_284310_()
                        .m_280658_(NoteBlockInstrument.BASEDRUM)
                        .m_60918_(SoundType.f_271215_)
                        .m_60913_(2.0f, 6.0f)
                        .m_60999_()
                        .m_60988_()
        );

        // DIRTY can be set here because m_7926_ adds it to the state definition, so a new slab
        // starts with DIRTY false.
        m_49959_(m_49966_().m_61124_(DIRTY, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Calling the superclass first keeps the slab's own properties, and DIRTY is added
        // alongside them.
        super.m_7926_(builder);
        builder.m_61104_(DIRTY);
    }

    public float m_7325_(){
        return 6.0f;
    }

    @Override
    public boolean m_6724_(BlockState state) {
        return false;
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 0;
    }


    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // The colour reset and the superclass call run only when m_60734_ differs between the old
        // and new states. A change among this block's own states skips both.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof CeramicTilesSlabBlockEntity slabBE) {
                // 0xFFFFFF is white in RGB. A block entity of any other type at pos is left as it
                // is.
                slabBE.setCurrentColor(0xFFFFFF);
            }
            super.m_6810_(state, level, pos, newState, isMoving);
        }
    }

    public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
        BlockEntity tileEntity = worldIn.m_7702_(pos);
        // Returns null when pos has no block entity or when the entity does not implement
        // MenuProvider.
        return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new CeramicTilesSlabBlockEntity(pos, state);
    }
}
