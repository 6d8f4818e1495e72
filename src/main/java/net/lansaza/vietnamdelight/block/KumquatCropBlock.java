/*
 * A kumquat seedling crop that grows through AGE 0 to 4 and then replaces itself with the kumquat
 * bush block in its default state. Random ticks grow it only when the area is loaded and bright
 * enough, with odds set by the base class growth speed. Bone meal always advances it one step,
 * including the final swap to the bush. Breaking it yields no drops.
 */
package net.lansaza.vietnamdelight.block;

import java.util.List;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.lansaza.vietnamdelight.init.VietnamDelightModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.shapes.VoxelShape;

public class KumquatCropBlock extends BaseCropBlock {
    public static final IntegerProperty AGE = BaseCropBlock.AGE_4;

    /**
     * Five outline boxes that widen and rise with growth. They are handed to the base class
     * together with a max age of 4.
     */
    private static final VoxelShape[] SHAPES = new VoxelShape[]{
            m_49796_(0.0, 0.0, 0.0, 16.0, 2.0, 16.0),
            m_49796_(0.0, 0.0, 0.0, 16.0, 4.0, 16.0),
            m_49796_(2.0, 0.0, 2.0, 14.0, 8.0, 14.0),
            m_49796_(2.0, 0.0, 2.0, 14.0, 12.0, 14.0),
            m_49796_(2.0, 0.0, 2.0, 14.0, 16.0, 14.0)
    };

    public KumquatCropBlock() {
        super(4, SHAPES, SoundType.f_154666_);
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
        return new ItemStack(VietnamDelightModItems.KUMQUAT_SEEDS.get());
    }

    @Override
    public boolean m_6724_(BlockState state) {
        // Ticking stays on even at max age, because a tick is what turns the crop into a bush.
        return true;
    }

    @Override
    public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean isClient) {
        // Bone meal is always accepted, since the last application swaps the crop for the bush.
        return true;
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Skips the tick unless the area within 1 block of pos is loaded.
        if (!level.isAreaLoaded(pos, 1)) return;
        // There is no growth while the brightness read at pos is below 9.
        if (level.m_45524_(pos, 0) < 9) return;

        int age = this.getAge(state);
        float speed = this.getGrowthSpeed(level, pos);
        // The chance is 1 in (int)(25 / speed) + 1. Speed 1.0 gives 1 in 26; speed 3.0 gives 8.33,
        // cut to 8, so 1 in 9. The + 1 keeps the bound at least 1 even when the quotient truncates
        // to 0.
        if (random.m_188503_((int)(25.0F / speed) + 1) == 0) {
            if (age < this.getMaxAge()) {
                level.m_7731_(pos, this.withAge(age + 1), 3);
            } else {
                // At max age the whole block is replaced by the bush instead of aging further.
                level.m_7731_(pos, VietnamDelightModBlocks.KUMQUAT_BUSH.get().m_49966_(), 3);
            }
        }
    }

    @Override
    public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        int age = this.getAge(state);
        if (age < this.getMaxAge()) {
            level.m_7731_(pos, this.withAge(age + 1), 3);
        } else {
            level.m_7731_(pos, VietnamDelightModBlocks.KUMQUAT_BUSH.get().m_49966_(), 3);
        }
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // Breaking the crop drops nothing at any age.
        return List.of();
    }
}
