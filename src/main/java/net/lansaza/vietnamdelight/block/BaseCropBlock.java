/*
 * Base for crops on farmland whose age rises from 0 to a fixed maximum by random ticks or bone
 * meal, with the collision shape picked by age. Subclasses choose one of the shared age properties
 * and a seed stack, and getAge, isMaxAge and withAge all go through that property while maxAge
 * bounds growth. A growth step needs vanilla farmland or RichSoilFarmlandBlock below, a loaded
 * neighbourhood and light of at least 9. Its chance rises with moist or rich soil under and around
 * the crop. The crop turns into air once its soil is gone and drops only the seed stack.
 */
package net.lansaza.vietnamdelight.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.PlantType;

import vectorwing.farmersdelight.common.block.RichSoilFarmlandBlock;

public abstract class BaseCropBlock extends BushBlock implements BonemealableBlock, IPlantable {
    /**
     * All six share the name "age" and differ only in upper bound; a subclass should return the
     * one whose bound equals its maxAge.
     */
    public static final IntegerProperty AGE_4 = IntegerProperty.m_61631_("age", 0, 4);
    public static final IntegerProperty AGE_5 = IntegerProperty.m_61631_("age", 0, 5);
    public static final IntegerProperty AGE_6 = IntegerProperty.m_61631_("age", 0, 6);
    public static final IntegerProperty AGE_7 = IntegerProperty.m_61631_("age", 0, 7);
    public static final IntegerProperty AGE_8 = IntegerProperty.m_61631_("age", 0, 8);
    public static final IntegerProperty AGE_9 = IntegerProperty.m_61631_("age", 0, 9);

    /**
     * Must not exceed the chosen property's upper bound, or withAge(maxAge) is rejected by
     * setValue.
     */
    private final int maxAge;
    /**
     * Indexed by age; must hold at least one shape, since an empty array makes m_5940_ index -1.
     */
    private final VoxelShape[] shapes;

    protected BaseCropBlock(int maxAge, VoxelShape[] shapes) {
        // No collision, instant breaking, random ticks on and no light emitted.
        super(BlockBehaviour.Properties.m_284310_()
                .m_60918_(SoundType.f_56758_)
                .m_60966_()
                .m_60910_()
                .m_60955_()
                .m_60977_()
                .m_278183_()
                .m_60953_(state -> 0)
                .m_60924_((state, getter, pos) -> false));
        this.maxAge = maxAge;
        this.shapes = shapes;
    }

    /**
     * Same as above with a caller-chosen sound.
     */
    protected BaseCropBlock(int maxAge, VoxelShape[] shapes, SoundType soundType) {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60918_(soundType)
                .m_60966_()
                .m_60910_()
                .m_60955_()
                .m_60977_()
                .m_278183_()
                .m_60953_(state -> 0)
                .m_60924_((state, getter, pos) -> false));
        this.maxAge = maxAge;
        this.shapes = shapes;
    }

    public abstract IntegerProperty getAgeProperty();
    public abstract ItemStack getSeedStack();

    public int getAge(BlockState state) {
        return state.m_61143_(getAgeProperty());
    }

    public boolean isMaxAge(BlockState state) {
        return getAge(state) == maxAge;
    }

    public int getMaxAge() {
        return maxAge;
    }

    /**
     * Built from the default state, so any other property a subclass adds goes back to its
     * default.
     */
    public BlockState withAge(int age) {
        return this.m_49966_().m_61124_(getAgeProperty(), age);
    }

    @Override
    public PlantType getPlantType(BlockGetter world, BlockPos pos) {
        return PlantType.CROP;
    }

    @Override
    public BlockState getPlant(BlockGetter world, BlockPos pos) {
        return world.m_8055_(pos);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        BlockState below = level.m_8055_(pos.m_7495_());
        // Vanilla farmland, or RichSoilFarmlandBlock or any subclass of it.
        return below.m_60713_(Blocks.f_50093_) || below.m_60734_() instanceof RichSoilFarmlandBlock;
    }

    @Override
    protected boolean m_6266_(BlockState state, BlockGetter getter, BlockPos pos) {
        return state.m_60713_(Blocks.f_50093_) || state.m_60734_() instanceof RichSoilFarmlandBlock;
    }

    @Override
    public boolean m_6724_(BlockState state) {
        return !isMaxAge(state);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Growth speed reads soil one block to each side, so that area must be loaded.
        if (!level.isAreaLoaded(pos, 1)) return;
        // Light at the crop, with no sky darkening subtracted, must be at least 9.
        if (level.m_45524_(pos, 0) < 9) return;

        int age = getAge(state);
        if (age < maxAge) {
            float speed = getGrowthSpeed(level, pos);
            // Chance is 1 in (int)(25/speed)+1. With moist farmland under the crop and all eight
            // neighbours, speed is 1+3+8*0.75 = 10 and 25/10 = 2.5 truncates to 2, giving 1 in 3.
            // With only dry farmland under it, speed is 2 and 12.5 becomes 12, giving 1 in 13.
            if (random.m_188503_((int) (25.0F / speed) + 1) == 0) {
                // Flag 2 sends the new age to clients without neighbour updates.
                level.m_7731_(pos, withAge(age + 1), 2);
            }
        }
    }

    protected float getGrowthSpeed(LevelReader level, BlockPos pos) {
        float speed = 1.0F;
        BlockPos soilPos = pos.m_7495_();
        for (int xOff = -1; xOff <= 1; xOff++) {
            for (int zOff = -1; zOff <= 1; zOff++) {
                float bonus = 0.0F;
                BlockState soil = level.m_8055_(soilPos.m_7918_(xOff, 0, zOff));
                // Farmland gives 1, or 3 when its moisture is above 0; rich soil always gives 3;
                // anything else gives 0.
                if (soil.m_60713_(Blocks.f_50093_)) {
                    bonus = 1.0F;
                    if (soil.m_61138_(FarmBlock.f_53243_) && soil.m_61143_(FarmBlock.f_53243_) > 0) {
                        bonus = 3.0F;
                    }
                } else if (soil.m_60734_() instanceof RichSoilFarmlandBlock) {
                    bonus = 3.0F;
                }

                // Neighbours count a quarter: moist farmland beside the crop adds 0.75 and dry
                // farmland 0.25.
                if (xOff != 0 || zOff != 0) {
                    bonus /= 4.0F;
                }
                speed += bonus;
            }
        }
        // Ranges from 1.0 (no soil at all) to 10.0 (rich or moist soil in all nine places).
        return speed;
    }

    @Override
    public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean isClient) {
        return !isMaxAge(state);
    }

    @Override
    public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) {
        // Bone meal never fails on a valid target.
        return true;
    }

    @Override
    public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        // nextInt(2) adds 0 or 1 on top of 1, so growth is 1 or 2 steps, capped: age 6 of 7 ends
        // at 7 either way.
        int newAge = Math.min(getAge(state) + 1 + random.m_188503_(2), maxAge);
        level.m_7731_(pos, withAge(newAge), 2);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction dir, BlockState neighborState, LevelAccessor world, BlockPos pos, BlockPos neighborPos) {
        // Any neighbour change, not just one from below, rechecks the soil and turns the crop into
        // air if it fails.
        if (!m_7898_(state, world, pos)) {
            return Blocks.f_50016_.m_49966_();
        }
        return super.m_7417_(state, dir, neighborState, world, pos, neighborPos);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext ctx) {
        int age = getAge(state);
        // Ages past the end of the array reuse the last shape.
        return age < shapes.length ? shapes[age] : shapes[shapes.length - 1];
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        // Sky light passes straight down through the crop, and it blocks no light.
        return true;
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter world, BlockPos pos) {
        return 0;
    }

    @Override
    public ItemStack m_7397_(BlockGetter world, BlockPos pos, BlockState state) {
        return getSeedStack();
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // Exactly one seed stack, whatever the age or loot context.
        return List.of(getSeedStack());
    }
}
