/*
 * Defines a crop with ages 0 to 9 that can stand only on vanilla farmland or Farmer's Delight rich
 * soil farmland. m_213898_ raises the age by one step, and its chance grows with vanilla farmland
 * under and around the plant. m_214148_ raises the age by one or two steps. At the last age,
 * m_6227_ drops 1 to 3 chilis and sets the age back to 7 so the plant can be picked again.
 * m_49635_ always lists one seed, and at full age adds chilis and sometimes a second seed.
 */
package net.lansaza.vietnamdelight.block;

import java.util.ArrayList;
import java.util.List;

import net.lansaza.vietnamdelight.init.VietnamDelightModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.PlantType;

import vectorwing.farmersdelight.common.block.RichSoilFarmlandBlock;

public class ChilisCropBlock extends BushBlock implements BonemealableBlock, IPlantable {
    /**
     * AGE runs from 0 to MAX_AGE, and SHAPES is indexed by age. Changing MAX_AGE means SHAPES
     * needs MAX_AGE + 1 entries.
     */
    public static final int MAX_AGE = 9;
    public static final IntegerProperty AGE = IntegerProperty.m_61631_("age", 0, MAX_AGE);

    /**
     * Ages 0 to 5 use full-width boxes that grow 2 units taller per stage. From age 6 the box
     * narrows to 2 to 14, and from age 7 it reaches 16 high.
     */
    private static final VoxelShape[] SHAPES = new VoxelShape[] {
            m_49796_(0, 0, 0, 16, 2, 16),
            m_49796_(0, 0, 0, 16, 4, 16),
            m_49796_(0, 0, 0, 16, 6, 16),
            m_49796_(0, 0, 0, 16, 8, 16),
            m_49796_(0, 0, 0, 16, 10, 16),
            m_49796_(0, 0, 0, 16, 12, 16),
            m_49796_(2, 0, 2, 14, 14, 14),
            m_49796_(2, 0, 2, 14, 16, 14),
            m_49796_(2, 0, 2, 14, 16, 14),
            m_49796_(2, 0, 2, 14, 16, 14)
    };

    public ChilisCropBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60918_(SoundType.f_56758_)
                .m_60966_()
                .m_60910_()
                .m_60955_()
                .m_60977_()
                .m_278183_()
                .m_60953_(s -> 0)
                .m_60924_((bs, br, bp) -> false));
        // New plants start at age 0. AGE is the only property that m_7926_ adds.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(AGE, 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(AGE);
    }

    public int getAge(BlockState state) {
        return state.m_61143_(AGE);
    }

    public boolean isMaxAge(BlockState state) {
        return getAge(state) == MAX_AGE;
    }

    /**
     * Builds from the default state and does not clamp. Callers keep the age within 0 to MAX_AGE:
     * m_213898_ raises it only below MAX_AGE and m_214148_ caps it.
     */
    public BlockState withAge(int age) {
        return this.m_49966_().m_61124_(AGE, age);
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
        // Reads the state directly below pos. m_6266_ makes the same soil check, but on a state it
        // is given.
        BlockState below = level.m_8055_(pos.m_7495_());
        return below.m_60713_(Blocks.f_50093_)  // vanilla farmland
                || below.m_60734_() instanceof RichSoilFarmlandBlock;  // Farmer's Delight: rich soil farmland
    }

    private static boolean isFarmersDelightRichSoil(BlockState state) {
        String className = state.m_60734_().getClass().getName();
        return className.contains("RichSoilBlock") || className.contains("rich_soil");
    }

    @Override
    protected boolean m_6266_(BlockState state, BlockGetter getter, BlockPos pos) {
        return state.m_60713_(Blocks.f_50093_)  // vanilla farmland
                || state.m_60734_() instanceof RichSoilFarmlandBlock;  // Farmer's Delight: rich soil farmland
    }

    @Override
    public boolean m_6724_(BlockState state) {
        return !isMaxAge(state);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Returns early unless the area within 1 block of pos is loaded, because getGrowthSpeed
        // reads the soil around the plant.
        if (!level.isAreaLoaded(pos, 1)) return;
        // Nothing happens unless m_45524_ at pos is at least 9.
        if (level.m_45524_(pos, 0) < 9) return;
        int age = getAge(state);
        if (age < MAX_AGE) {
            float growthSpeed = getGrowthSpeed(state, level, pos);
            // The chance is 1 in (int)(25 / speed) + 1. With speed 1 and no vanilla farmland
            // nearby, it is 1 in 26. With speed 10 it is 25 / 10 = 2.5, truncated to 2, so 1 in 3.
            if (random.m_188503_((int) (25.0f / growthSpeed) + 1) == 0) {
                level.m_7731_(pos, withAge(age + 1), 2);
            }
        }
    }

    /**
     * Starts at 1 and adds a bonus for each of the nine soil positions under and around the plant.
     * Vanilla farmland gives 1, or 3 when its f_53243_ value is above 0, and the eight neighbours
     * count only a quarter. The result runs from 1 up to 1 + 3 + 8 × 0.75 = 10.
     */
    private float getGrowthSpeed(BlockState state, LevelReader level, BlockPos pos) {
        float speed = 1.0f;
        BlockPos soilPos = pos.m_7495_();
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                float soilBonus = 0.0f;
                BlockState soil = level.m_8055_(soilPos.m_7918_(dx, 0, dz));
                if (soil.m_60713_(Blocks.f_50093_)) {
                    soilBonus = 1.0f;
                    // m_61138_ is checked first, so f_53243_ is read only from a state that has
                    // it.
                    if (soil.m_61138_(FarmBlock.f_53243_) && soil.m_61143_(FarmBlock.f_53243_) > 0) {
                        soilBonus = 3.0f;
                    }
                }
                if (dx != 0 || dz != 0) {
                    soilBonus /= 4.0f;
                }
                speed += soilBonus;
            }
        }
        return speed;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext ctx) {
        // AGE's range of 0 to 9 keeps this index inside the ten entries of SHAPES.
        return SHAPES[getAge(state)];
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // A plant below MAX_AGE passes without changing anything.
        if (!isMaxAge(state)) return InteractionResult.PASS;
        // Drops, the age reset and the sound happen only when f_46443_ is false. The result from
        // m_19078_ still reflects f_46443_.
        if (!level.f_46443_) {
            // 1 plus a roll of 0 to 2 gives 1 to 3 chilis.
            int chiliCount = 1 + level.f_46441_.m_188503_(3);
            Block.m_49840_(level, pos, new ItemStack(VietnamDelightModItems.BIRD_EYE_CHILIS.get(), chiliCount));
            // Going back to 7 rather than 0 leaves the plant two stages short of MAX_AGE, so it
            // regrows and can be picked again.
            level.m_7731_(pos, withAge(7), 2);
            level.m_5594_(null, pos, SoundEvents.f_11838_, SoundSource.BLOCKS, 1.0f, 1.0f);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // One seed is always listed. At MAX_AGE there is a second seed when the roll is below 0.5,
        // plus 1 to 4 chilis.
        List<ItemStack> drops = new ArrayList<>();
        int age = getAge(state);
        drops.add(new ItemStack(VietnamDelightModItems.BIRD_EYE_CHILIS_SEEDS.get(), 1));
        if (isMaxAge(state)) {
            if (builder.m_287258_().f_46441_.m_188501_() < 0.5f) {
                drops.add(new ItemStack(VietnamDelightModItems.BIRD_EYE_CHILIS_SEEDS.get(), 1));
            }
            int chiliCount = 1 + builder.m_287258_().f_46441_.m_188503_(4);
            drops.add(new ItemStack(VietnamDelightModItems.BIRD_EYE_CHILIS.get(), chiliCount));
        }
        return drops;
    }

    public ItemStack m_7397_(BlockGetter world, BlockPos pos, BlockState state) {
        // Returns the seed item for every state, never the chili.
        return new ItemStack(VietnamDelightModItems.BIRD_EYE_CHILIS_SEEDS.get());
    }

    @Override
    public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean isClient) {
        return !isMaxAge(state);
    }

    @Override
    public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) {
        return true;
    }

    @Override
    public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        // Adds 1 or 2 stages and caps the result at MAX_AGE. For example, age 8 plus 2 is 10,
        // which Math.min cuts to 9.
        int boneMealAge = getAge(state) + 1 + random.m_188503_(2);
        int newAge = Math.min(boneMealAge, MAX_AGE);
        level.m_7731_(pos, withAge(newAge), 2);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction dir, BlockState neighborState, LevelAccessor world, BlockPos pos, BlockPos neighborPos) {
        // Each neighbour change re-runs the soil check on the block below. If the check fails, the
        // plant is replaced by the default state of Blocks.f_50016_ and the superclass is not
        // called.
        if (!m_7898_(state, world, pos)) return Blocks.f_50016_.m_49966_();
        return super.m_7417_(state, dir, neighborState, world, pos, neighborPos);
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        return true;
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 0;
    }
}
