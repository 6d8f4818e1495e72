/*
 * Defines a shallot crop on BaseCropBlock with AGE_5, a maximum of 5 and six shapes. Every harvest
 * gives one shallot seed stack. A mature crop adds a 50% bonus shallot and 1 to 4 more. The seed
 * stack is SHALLOT too, so a mature harvest totals 2 to 6 shallots, while an immature one gives
 * exactly 1.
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

public class ShallotCropBlock extends BaseCropBlock {
    public static final IntegerProperty AGE = BaseCropBlock.AGE_5;
    /**
     * The first two entries are identical 2-pixel slabs; later heights are 5, 8, 10 and 16. The
     * last three are narrowed to 2..14 on x and z.
     */
    private static final VoxelShape[] SHAPES = new VoxelShape[] {
            Block.m_49796_(0, 0, 0, 16, 2, 16),
            Block.m_49796_(0, 0, 0, 16, 2, 16),
            Block.m_49796_(0, 0, 0, 16, 5, 16),
            Block.m_49796_(2, 0, 2, 14, 8, 14),
            Block.m_49796_(2, 0, 2, 14, 10, 14),
            Block.m_49796_(2, 0, 2, 14, 16, 14)
    };

    public ShallotCropBlock() {
        super(5, SHAPES);
        // New crops start at age 0; this setter needs AGE registered by the state definition
        // override.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(AGE, Integer.valueOf(0)));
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
        return new ItemStack(VietnamDelightModItems.SHALLOT.get());
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        List<ItemStack> drops = new ArrayList<>();
        drops.add(getSeedStack());
        if (isMaxAge(state)) {
            // A 0.5 float threshold gives a second seed stack about half the time.
            if (builder.m_287258_().f_46441_.m_188501_() < 0.5f) {
                drops.add(getSeedStack());
            }
            // 1 + m_188503_(4) gives 1 to 4 shallots in one stack; for example, a roll of 3 yields
            // a stack of 4.
            drops.add(new ItemStack(VietnamDelightModItems.SHALLOT.get(), 1 + builder.m_287258_().f_46441_.m_188503_(4)));
        }
        return drops;
    }
}
