/*
 * Crop that stops advancing at age 4 even though its property is AGE_6. Random ticks and the grow
 * step both return early from 4 up. The step out of age 3 picks a final age of 4 or more at
 * random, and the plant then stays there. m_6724_ and m_7370_ apply the same age-below-4 rule, and
 * the drop list treats every age from 4 as harvestable.
 */
package net.lansaza.vietnamdelight.block;

import java.util.ArrayList;
import java.util.List;

import net.lansaza.vietnamdelight.init.VietnamDelightModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.shapes.VoxelShape;

public class GarlicChivesCropBlock extends BaseCropBlock {
    public static final IntegerProperty AGE = BaseCropBlock.AGE_6;
    /**
     * Seven boxes, one more than the 6 passed to the super constructor. The first three span the
     * full width, the rest are inset by 2 on each horizontal side, and heights rise from 2 to 16.
     */
    private static final VoxelShape[] SHAPES = new VoxelShape[]{
            Block.m_49796_(0.0, 0.0, 0.0, 16.0, 2.0, 16.0),
            Block.m_49796_(0.0, 0.0, 0.0, 16.0, 2.0, 16.0),
            Block.m_49796_(0.0, 0.0, 0.0, 16.0, 5.0, 16.0),
            Block.m_49796_(2.0, 0.0, 2.0, 14.0, 8.0, 14.0),
            Block.m_49796_(2.0, 0.0, 2.0, 14.0, 10.0, 14.0),
            Block.m_49796_(2.0, 0.0, 2.0, 14.0, 13.0, 14.0),
            Block.m_49796_(2.0, 0.0, 2.0, 14.0, 16.0, 14.0)
    };

    public GarlicChivesCropBlock() {
        super(6, SHAPES);
        // Starts the default state at AGE 0, so a newly built state begins at the first stage.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(AGE, 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(AGE);
    }

    @Override
    public IntegerProperty getAgeProperty() {
        return AGE;
    }

    @Override
    public ItemStack getSeedStack() {
        return new ItemStack(VietnamDelightModItems.GARLIC_CHIVES.get());
    }

    @Override
    public boolean m_6724_(BlockState state) {
        int age = this.getAge(state);
        // Returns false from age 4, the same cut-off as the early return in the tick below, so
        // this check stops holding once the plant reaches its final range.
        return age < 4;
    }

    @Override
    public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean isClient) {
        return this.getAge(state) < 4;
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource rand) {
        // Skips the tick when positions within 1 block are not loaded, and also when m_45524_ at
        // this spot reads below 9.
        if (!level.isAreaLoaded(pos, 1)) {
            return;
        }
        if (level.m_45524_(pos, 0) < 9) {
            return;
        }
        int age = this.getAge(state);
        if (age >= 4) {
            return;
        }
        float speed = getGrowthSpeed(level, pos);
        // The bound shrinks as speed rises. With speed 2.0, 25 / 2 = 12.5 truncates to 12, plus 1
        // gives 13, and the crop grows only when the roll comes out 0. The +1 keeps the bound at 1
        // or more even for very large speeds.
        if (rand.m_188503_((int)(25.0F / speed) + 1) == 0) {
            // From stage 3 the crop jumps to a random final age between 4 and 6
            int next = age == 3 ? 4 + rand.m_188503_(3) : age + 1;
            level.m_7731_(pos, withAge(next), 2);
        }
    }

    @Override
    public void m_214148_(ServerLevel level, RandomSource rand, BlockPos pos, BlockState state) {
        int age = this.getAge(state);
        if (age >= 4) {
            return;
        }
        // Outside age 3 the sum is clamped to 3. From age 2, a sum of 4 becomes 3, so only a call
        // made at age 3 can reach the 4-and-up range, just as in the tick.
        int next = age == 3 ? 4 + rand.m_188503_(3) : Math.min(age + 1 + rand.m_188503_(2), 3);
        level.m_7731_(pos, withAge(next), 2);
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
        // One seed stack is added at every age, so breaking an unripe crop gives back what was
        // planted.
        drops.add(getSeedStack());
        if (getAge(state) >= 4) {
            // From age 4, a float roll below 0.5f adds a second seed stack. getSeedStack and the
            // produce stack both use GARLIC_CHIVES, so every drop is the same item.
            if (builder.m_287258_().f_46441_.m_188501_() < 0.5f) {
                drops.add(getSeedStack());
            }
            // The produce count is 1 plus m_188503_(3), added on top of the seed stacks.
            drops.add(new ItemStack(VietnamDelightModItems.GARLIC_CHIVES.get(), 1 + builder.m_287258_().f_46441_.m_188503_(3)));
        }
        return drops;
    }
}
