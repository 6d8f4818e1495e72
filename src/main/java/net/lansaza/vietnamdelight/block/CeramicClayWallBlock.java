/*
 * Defines a wall block backed by CeramicClayWallBlockEntity, with an extra DIRTY flag and its own
 * outline and collision shapes. makeCustomShapes builds both shape tables once in the constructor.
 * It walks every combination of the post, side, waterlogged and DIRTY values and maps each
 * resulting state to the union of an optional centre post and one arm per side. The outline and
 * collision lookups read those maps by exact state and fall back to a default shape on a miss.
 * When replaced by a different block, the wall resets the entity's color to 0xFFFFFF.
 */
package net.lansaza.vietnamdelight.block;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import net.lansaza.vietnamdelight.block.entity.CeramicClayWallBlockEntity;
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

public class CeramicClayWallBlock extends WallBlock implements EntityBlock {
    public static final BooleanProperty DIRTY = BooleanProperty.m_61465_("dirty");
    /**
     * Outline shapes by exact state: the post is 8 wide and 16 high, and the arms are 6 wide, 14
     * high when LOW and 16 high when TALL.
     */
    private final Map<BlockState, VoxelShape> shapeMap;
    /**
     * Collision shapes have the same footprint, but the post and all arms are 24 high, so LOW and
     * TALL sides collide identically.
     */
    private final Map<BlockState, VoxelShape> collisionShapeMap;

    public CeramicClayWallBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_280658_(NoteBlockInstrument.BASEDRUM)
                .m_60918_(SoundType.f_271215_)
                .m_60913_(2.0F, 6.0F)
                .m_60999_()
                .m_60988_()
                .m_60955_());
        m_49959_(this.m_49966_().m_61124_(DIRTY, false));
        // The keys are built from m_49966_ and set DIRTY, so this relies on DIRTY having been
        // added by m_7926_ during the super constructor.
        this.shapeMap = this.makeCustomShapes(4, 3, 16, 0, 14, 16);
        this.collisionShapeMap = this.makeCustomShapes(4, 3, 24, 0, 24, 24);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        builder.m_61104_(DIRTY);
    }

    /**
     * Coordinates are centred on 8. An arm runs from the block edge to 8 plus wallHalfWidth, so it
     * overlaps the post area: with wallHalfWidth 3, the north arm spans x 5 to 11 and z 0 to 11.
     * wallMaxYLow caps LOW sides, wallMaxYTall caps TALL sides, and NONE sides add nothing.
     */
    private Map<BlockState, VoxelShape> makeCustomShapes(float postHalfWidth, float wallHalfWidth, float postHeight, float wallMinY, float wallMaxYLow, float wallMaxYTall) {
        VoxelShape shapePost = m_49796_(8 - postHalfWidth, 0, 8 - postHalfWidth, 8 + postHalfWidth, postHeight, 8 + postHalfWidth);
        VoxelShape north = m_49796_(8 - wallHalfWidth, wallMinY, 0, 8 + wallHalfWidth, wallMaxYLow, 8 + wallHalfWidth);
        VoxelShape south = m_49796_(8 - wallHalfWidth, wallMinY, 8 - wallHalfWidth, 8 + wallHalfWidth, wallMaxYLow, 16);
        VoxelShape west = m_49796_(0, wallMinY, 8 - wallHalfWidth, 8 + wallHalfWidth, wallMaxYLow, 8 + wallHalfWidth);
        VoxelShape east = m_49796_(8 - wallHalfWidth, wallMinY, 8 - wallHalfWidth, 16, wallMaxYLow, 8 + wallHalfWidth);
        VoxelShape northTall = m_49796_(8 - wallHalfWidth, wallMinY, 0, 8 + wallHalfWidth, wallMaxYTall, 8 + wallHalfWidth);
        VoxelShape southTall = m_49796_(8 - wallHalfWidth, wallMinY, 8 - wallHalfWidth, 8 + wallHalfWidth, wallMaxYTall, 16);
        VoxelShape westTall = m_49796_(0, wallMinY, 8 - wallHalfWidth, 8 + wallHalfWidth, wallMaxYTall, 8 + wallHalfWidth);
        VoxelShape eastTall = m_49796_(8 - wallHalfWidth, wallMinY, 8 - wallHalfWidth, 16, wallMaxYTall, 8 + wallHalfWidth);

        ImmutableMap.Builder<BlockState, VoxelShape> builder = ImmutableMap.builder();
        // waterlogged and DIRTY do not change the shape but must still be looped over so every
        // combination has a key. Each combination gives a distinct key, so the ImmutableMap
        // builder never gets a duplicate, which would make build throw.
        for (Boolean pillar : f_57949_.m_6908_()) {
            for (WallSide eastWall : f_57950_.m_6908_()) {
                for (WallSide northWall : f_57951_.m_6908_()) {
                    for (WallSide westWall : f_57953_.m_6908_()) {
                        for (WallSide southWall : f_57952_.m_6908_()) {
                            for (Boolean waterlogged : f_57954_.m_6908_()) {
                                for (Boolean dirty : DIRTY.m_6908_()) {
                                    // Starts from Shapes.m_83040_(); with pillar false and every
                                    // side NONE, the entry keeps that shape. Example: pillar true,
                                    // north LOW and the rest NONE joins the 4..12 post with the
                                    // arm at x 5..11, z 0..11, height 0..14.
                                    VoxelShape resultShape = Shapes.m_83040_();
                                    if (pillar) resultShape = shapePost;
                                    if (northWall == WallSide.LOW) resultShape = Shapes.m_83110_(resultShape, north);
                                    else if (northWall == WallSide.TALL) resultShape = Shapes.m_83110_(resultShape, northTall);
                                    if (southWall == WallSide.LOW) resultShape = Shapes.m_83110_(resultShape, south);
                                    else if (southWall == WallSide.TALL) resultShape = Shapes.m_83110_(resultShape, southTall);
                                    if (westWall == WallSide.LOW) resultShape = Shapes.m_83110_(resultShape, west);
                                    else if (westWall == WallSide.TALL) resultShape = Shapes.m_83110_(resultShape, westTall);
                                    if (eastWall == WallSide.LOW) resultShape = Shapes.m_83110_(resultShape, east);
                                    else if (eastWall == WallSide.TALL) resultShape = Shapes.m_83110_(resultShape, eastTall);
                                    // Every looped property is set explicitly on the default
                                    // state, so the key matches the exact state the block can be
                                    // in.
                                    BlockState key = m_49966_()
                                            .m_61124_(f_57949_, pillar)
                                            .m_61124_(f_57950_, eastWall)
                                            .m_61124_(f_57953_, westWall)
                                            .m_61124_(f_57951_, northWall)
                                            .m_61124_(f_57952_, southWall)
                                            .m_61124_(f_57954_, waterlogged)
                                            .m_61124_(DIRTY, dirty);
                                    builder.put(key, resultShape);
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
        // States missing from the map fall back to Shapes.m_83144_().
        return shape != null ? shape : Shapes.m_83144_();
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        VoxelShape shape = collisionShapeMap.get(state);
        // Same fallback as the outline, using the taller collision table.
        return shape != null ? shape : Shapes.m_83144_();
    }

    @Override
    public VoxelShape m_7952_(BlockState state, BlockGetter world, BlockPos pos) {
        // Reuses the outline with the m_82749_ context, so this shape follows shapeMap, not the
        // taller collision map.
        return this.m_5940_(state, world, pos, CollisionContext.m_82749_());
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
        // Only a change to another block resets the color. State-only changes leave the entity
        // alone and skip super.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof CeramicClayWallBlockEntity wallBlockEntity) {
                wallBlockEntity.setCurrentColor(0xFFFFFF);
            }
            super.m_6810_(state, level, pos, newState, isMoving);
        }
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new CeramicClayWallBlockEntity(pos, state);
    }
}
