package net.lansaza.vietnamdelight.block;

import java.util.ArrayList;
import java.util.List;

import net.lansaza.vietnamdelight.init.VietnamDelightModItems;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Mung Bean Seeds Crop.
 * <p>
 * Drops: Bean Sprouts at stage 1, Mung Beans (seeds) and Mung Beans (harvest) at mature stage
 * Max age: 4 (0 = seedling, 4 = mature)
 */
public class MungBeanCropBlock extends BaseCropBlock {
    /**
     * Shared age property from BaseCropBlock, so ages run 0 to 4 and match the five SHAPES
     * entries.
     */
    public static final IntegerProperty AGE = BaseCropBlock.AGE_4;

    /**
     * One shape per age, indexed 0 to 4; adding a stage means adding an entry here and raising the
     * max age passed to super.
     */
    private static final VoxelShape[] SHAPES = {
            Block.m_49796_(0.0, 0.0, 0.0, 16.0, 2.0, 16.0),    // Age 0
            Block.m_49796_(0.0, 0.0, 0.0, 16.0, 4.0, 16.0),    // Age 1 (sprouts stage)
            Block.m_49796_(2.0, 0.0, 2.0, 14.0, 8.0, 14.0),    // Age 2
            Block.m_49796_(2.0, 0.0, 2.0, 14.0, 12.0, 14.0),   // Age 3
            Block.m_49796_(2.0, 0.0, 2.0, 14.0, 16.0, 14.0)    // Age 4 (mature)
    };

    public MungBeanCropBlock() {
        // The 4 must equal the last index of SHAPES and the top of AGE.
        super(4, SHAPES);
        this.m_49959_(
                this.f_49792_.m_61090_().m_61124_(AGE, 0)
        );
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(new Property[]{AGE});
    }

    @Override
    public IntegerProperty getAgeProperty() {
        return AGE;
    }

    @Override
    public ItemStack getSeedStack() {
        return new ItemStack(VietnamDelightModItems.MUNG_BEANS.get());
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        List<ItemStack> drops = new ArrayList<>();
        // Ages 0, 2 and 3 skip both branches below and drop a single seed only.
        int age = getAge(state);
        RandomSource random = builder.m_287258_().f_46441_;

        // Age 1 returns before the seed is added, so breaking at the sprout stage yields bean
        // sprouts but nothing to replant.
        if (age == 1) {
            // Sprout stage drops bean sprouts only
            drops.add(new ItemStack(VietnamDelightModItems.BEAN_SPROUTS.get(), 1 + random.m_188503_(3)));
            return drops;
        }

        // Every other stage drops the seed
        drops.add(getSeedStack());

        // The harvest stack is the same item as the seed, so a mature break drops two or three
        // separate stacks of mung beans.
        if (isMaxAge(state)) {
            // Chance for extra seed stack at full maturity
            if (random.m_188501_() < 0.5F) {
                drops.add(getSeedStack());
            }
            // Add harvest item
            drops.add(new ItemStack(VietnamDelightModItems.MUNG_BEANS.get(), 1 + random.m_188503_(3)));
        }

        return drops;
    }
}
