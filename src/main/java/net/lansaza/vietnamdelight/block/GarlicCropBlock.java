/*
 * Crop built on AGE_5 with no tick or grow-step override of its own, so growth is inherited. It
 * supplies only the age property, one shape per stage, the seed item and a drop list that pays
 * extra at maximum age.
 */
package net.lansaza.vietnamdelight.block;

import java.util.ArrayList;
import java.util.List;

import net.lansaza.vietnamdelight.init.VietnamDelightModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.shapes.VoxelShape;

public class GarlicCropBlock extends BaseCropBlock {
    public static final IntegerProperty AGE = BaseCropBlock.AGE_5;
    /**
     * Six boxes, one more than the 5 passed to the super constructor. From the fourth entry each
     * box is inset by 2 on each horizontal side, and the last one reaches the full height of 16.
     */
    private static final VoxelShape[] SHAPES = new VoxelShape[]{
            Block.m_49796_(0.0, 0.0, 0.0, 16.0, 2.0, 16.0),
            Block.m_49796_(0.0, 0.0, 0.0, 16.0, 2.0, 16.0),
            Block.m_49796_(0.0, 0.0, 0.0, 16.0, 5.0, 16.0),
            Block.m_49796_(2.0, 0.0, 2.0, 14.0, 8.0, 14.0),
            Block.m_49796_(2.0, 0.0, 2.0, 14.0, 10.0, 14.0),
            Block.m_49796_(2.0, 0.0, 2.0, 14.0, 16.0, 14.0)
    };

    public GarlicCropBlock() {
        super(5, SHAPES);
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
        return new ItemStack(VietnamDelightModItems.GARLIC.get());
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
        drops.add(getSeedStack());
        // Unlike the garlic chives, only the exact maximum age counts as ripe here. Any earlier
        // stage yields just the single seed stack added above.
        if (isMaxAge(state)) {
            if (builder.m_287258_().f_46441_.m_188501_() < 0.5F) {
                drops.add(getSeedStack());
            }
            // Seed and produce are both GARLIC. A ripe crop yields the seed, possibly a second
            // seed on the 0.5F roll, and 1 plus m_188503_(3) more.
            drops.add(new ItemStack(VietnamDelightModItems.GARLIC.get(), 1 + builder.m_287258_().f_46441_.m_188503_(3)));
        }
        return drops;
    }
}
