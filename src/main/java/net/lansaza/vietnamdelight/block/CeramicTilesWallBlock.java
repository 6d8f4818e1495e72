/*
 * Defines a wall that adds a boolean DIRTY property, creates a CeramicTilesWallBlockEntity at its
 * position and uses its own outline and collision shapes. The constructor builds two immutable
 * tables that map each combination of the wall's properties and DIRTY to a shape. One table uses
 * 16-unit heights and the other uses 24-unit heights. The shape methods look up the given state in
 * a table and fall back to m_83144_ when it is missing. Like the slab, the wall resets its block
 * entity's colour to white when m_60734_ differs between the old and new states.
 */
package net.lansaza.vietnamdelight.block;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import net.lansaza.vietnamdelight.block.entity.CeramicTilesWallBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.block.state.properties.WallSide;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Dirtyable wall.
 */
public class CeramicTilesWallBlock extends WallBlock implements EntityBlock {
    /** True if the tile is dirty. */
    public static final BooleanProperty DIRTY = BooleanProperty.m_61465_("dirty");

    /**
     * Keyed by the full BlockState, so every mix of up, the four sides, water and DIRTY has its
     * own entry. m_5940_ and, through it, m_7952_ read this table.
     */
    private final Map<BlockState, VoxelShape> shapeMap;
    /**
     * Has the same keys as shapeMap but is built with 24-unit heights. Only m_5939_ reads it.
     */
    private final Map<BlockState, VoxelShape> collisionShapeMap;

    public CeramicTilesWallBlock() {
        super(
                BlockBehaviour.Properties.m_284310_()
                        .m_280658_(NoteBlockInstrument.BASEDRUM)
                        .m_60918_(SoundType.f_271215_)
                        .m_60913_(2.0f, 6.0f)
                        .m_60999_()
                        .m_60988_()
                        .m_60955_()
        );

        // DIRTY has already been added by m_7926_, so setting it in the default state works, and
        // new walls start clean.
        m_49959_(m_49966_().m_61124_(DIRTY, false));

        // postW 4 gives a post from 4 to 12 and sideW 3 gives arms from 5 to 11 across. The post
        // is 16 high, low arms run from 0 to 14 and tall arms from 0 to 16.
        shapeMap = makeCustomShapes(4.0f, 3.0f, 16.0f, 0.0f, 14.0f, 16.0f);
        // The post height, low-arm top and tall-arm top are all 24 here, so low and tall arms get
        // the same box. 24 reaches above the 16-unit block.
        collisionShapeMap = makeCustomShapes(4.0f, 3.0f, 24.0f, 0.0f, 24.0f, 24.0f);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        builder.m_61104_(DIRTY);
    }

    /**
     * postW and sideW are half-widths measured from the centre at 8. For example, sideW 3 gives
     * sideMin 5 and sideMax 11. Heights use the same 0 to 16 units as the x and z edges below.
     */
    private Map<BlockState, VoxelShape> makeCustomShapes(float postW, float sideW, float postH, float sideLowMin, float sideLowMax, float sideTallMax) {
        final float postMin = 8.0f - postW;
        final float postMax = 8.0f + postW;
        final float sideMin = 8.0f - sideW;
        final float sideMax = 8.0f + sideW;

        final VoxelShape postShape = m_49796_(postMin, 0.0, postMin, postMax, postH, postMax);

        // Each arm spans sideMin to sideMax across and runs from the centre band out to one edge.
        // North reaches z 0, south z 16, west x 0 and east x 16.
        final VoxelShape northLow = m_49796_(sideMin, sideLowMin, 0.0, sideMax, sideLowMax, sideMax);
        final VoxelShape southLow = m_49796_(sideMin, sideLowMin, sideMin, sideMax, sideLowMax, 16.0);
        final VoxelShape westLow  = m_49796_(0.0, sideLowMin, sideMin, sideMax, sideLowMax, sideMax);
        final VoxelShape eastLow  = m_49796_(sideMin, sideLowMin, sideMin, 16.0, sideLowMax, sideMax);

        // Tall arms differ from low arms only in their top, which is sideTallMax instead of
        // sideLowMax.
        final VoxelShape northTall = m_49796_(sideMin, sideLowMin, 0.0, sideMax, sideTallMax, sideMax);
        final VoxelShape southTall = m_49796_(sideMin, sideLowMin, sideMin, sideMax, sideTallMax, 16.0);
        final VoxelShape westTall  = m_49796_(0.0, sideLowMin, sideMin, sideMax, sideTallMax, sideMax);
        final VoxelShape eastTall  = m_49796_(sideMin, sideLowMin, sideMin, 16.0, sideTallMax, sideMax);

        final ImmutableMap.Builder<BlockState, VoxelShape> builder = ImmutableMap.builder();

        // The nested loops visit every value of every property, so each state gets an entry. The
        // DIRTY loop stores the same shape for both values because DIRTY does not change the
        // geometry.
        for (Boolean up : f_57949_.m_6908_()) {
            for (WallSide east : f_57950_.m_6908_()) {
                for (WallSide north : f_57951_.m_6908_()) {
                    for (WallSide west : f_57953_.m_6908_()) {
                        for (WallSide south : f_57952_.m_6908_()) {
                            for (Boolean water : f_57954_.m_6908_()) {
                                for (Boolean dirty : DIRTY.m_6908_()) {
                                    // The shape starts as m_83040_ and becomes postShape only when
                                    // up is true. A state with no post and no arms keeps the
                                    // starting value.
                                    VoxelShape shape = Shapes.m_83040_();
                                    if (up) shape = postShape;

                                    // Each LOW or TALL side merges its arm in with m_83110_, and
                                    // any other side value adds nothing.
                                    if (north == WallSide.LOW) shape = Shapes.m_83110_(shape, northLow);
                                    else if (north == WallSide.TALL) shape = Shapes.m_83110_(shape, northTall);

                                    if (east == WallSide.LOW) shape = Shapes.m_83110_(shape, eastLow);
                                    else if (east == WallSide.TALL) shape = Shapes.m_83110_(shape, eastTall);

                                    if (south == WallSide.LOW) shape = Shapes.m_83110_(shape, southLow);
                                    else if (south == WallSide.TALL) shape = Shapes.m_83110_(shape, southTall);

                                    if (west == WallSide.LOW) shape = Shapes.m_83110_(shape, westLow);
                                    else if (west == WallSide.TALL) shape = Shapes.m_83110_(shape, westTall);

                                    // Every looped property is set on the default state, so this
                                    // key matches the state that the shape methods receive for
                                    // that combination.
                                    BlockState state = m_49966_()
                                            .m_61124_(f_57949_, up)
                                            .m_61124_(f_57950_, east)
                                            .m_61124_(f_57953_, west)
                                            .m_61124_(f_57951_, north)
                                            .m_61124_(f_57952_, south)
                                            .m_61124_(f_57954_, water)
                                            .m_61124_(DIRTY, dirty);

                                    builder.put(state, shape);
                                }
                            }
                        }
                    }
                }
            }
        }
        return builder.build();
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        VoxelShape shape = shapeMap.get(state);
        // Falls back to m_83144_ for any state that is not in the table.
        return shape != null ? shape : Shapes.m_83144_();
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        VoxelShape shape = collisionShapeMap.get(state);
        return shape != null ? shape : Shapes.m_83144_();
    }

    @Override
    public VoxelShape m_7952_(BlockState state, BlockGetter world, BlockPos pos) {
        // Passes m_82749_ to m_5940_, so this shape comes from the outline table and not the
        // taller collision table.
        return m_5940_(state, world, pos, CollisionContext.m_82749_());
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 0;
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        return true;
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // The colour reset and the superclass call run only when m_60734_ differs between the old
        // and new states.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof CeramicTilesWallBlockEntity wallBE) {
                // 0xFFFFFF is white in RGB. Any other block entity type is left as it is.
                wallBE.setCurrentColor(0xFFFFFF);
            }
            super.m_6810_(state, level, pos, newState, isMoving);
        }
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new CeramicTilesWallBlockEntity(pos, state);
    }
}
