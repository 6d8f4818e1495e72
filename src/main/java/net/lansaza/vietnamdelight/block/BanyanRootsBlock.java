/*
 * Defines the growing tip of banyan roots, which extends along Direction.DOWN and pairs with
 * BanyanRootsPlantBlock as its body segment. Its survival test looks only at the block directly
 * above. Both the body link and the support check fetch BANYAN_ROOTS_PLANT from
 * VietnamDelightModBlocks, so that entry must be registered before these methods run.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.GrowingPlantBodyBlock;
import net.minecraft.world.level.block.GrowingPlantHeadBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BanyanRootsBlock extends GrowingPlantHeadBlock {
    /**
     * The hitbox is 10/16 wide, from 3/16 to 13/16 on each horizontal axis, and covers only the
     * upper part of the cell, from 7/16 to the top.
     */
    private static final VoxelShape SHAPE = Shapes.m_83048_(0.1875, 0.4375, 0.1875, 0.8125, 1.0, 0.8125);

    public BanyanRootsBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283825_)
                .m_60910_()
                .m_60966_()
                .m_60918_(SoundType.f_56712_)
                .m_60977_(),
                Direction.DOWN,
                SHAPE,
                false,
                0.1);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader world, BlockPos pos) {
        // The checks run in order and stop at the first match: this tip block, the plant body, the
        // face test on the underside of the block above, and then the block tag; anything else
        // fails.
        BlockPos above = pos.m_7494_();
        BlockState blockAbove = world.m_8055_(above);
        if (blockAbove.m_60713_(this)) {
            return true;
        }
        if (blockAbove.m_60713_(VietnamDelightModBlocks.BANYAN_ROOTS_PLANT.get())) {
            return true;
        }
        if (blockAbove.m_60783_(world, above, Direction.DOWN)) {
            return true;
        }
        if (blockAbove.m_204336_(BlockTags.f_13035_)) {
            return true;
        }
        return false;
    }

    protected GrowingPlantBodyBlock getBodyBlock() {
        // The cast throws if the registered BANYAN_ROOTS_PLANT entry is not a
        // GrowingPlantBodyBlock; m_7777_ below hands out this same object.
        return (GrowingPlantBodyBlock) VietnamDelightModBlocks.BANYAN_ROOTS_PLANT.get();
    }

    @Override
    protected boolean m_5971_(BlockState state) {
        // Only states that pass the m_60795_ check are accepted here.
        return state.m_60795_();
    }

    @Override
    public int m_213627_(RandomSource random) {
        // The result is 1 plus a random draw bounded by 2, so it never drops below 1.
        return 1 + random.m_188503_(2);
    }

    @Override
    public int getFireSpreadSpeed(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        // Spread speed and flammability are fixed values that ignore the face and position
        // arguments.
        return 15;
    }

    @Override
    public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return 100;
    }

    @Override
    protected Block m_7777_() {
        return getBodyBlock();
    }
}
