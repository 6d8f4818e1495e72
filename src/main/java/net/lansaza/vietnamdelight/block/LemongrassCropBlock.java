/*
 * A lemongrass crop that grows through AGE 0 to 5 on the base crop growth, and whose drops depend
 * on whether it has reached max age. The seed stack is the lemongrass item itself, so planting
 * stock and harvest are the same item. Zombies standing inside the crop have their navigation
 * stopped and their walk target redirected.
 */
package net.lansaza.vietnamdelight.block;

import java.util.ArrayList;
import java.util.List;

import net.lansaza.vietnamdelight.init.VietnamDelightModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.WalkTarget;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.shapes.VoxelShape;

public class LemongrassCropBlock extends BaseCropBlock {
    public static final IntegerProperty AGE = BaseCropBlock.AGE_5;

    /**
     * Six outline boxes to match max age 5. The first two are identical, and they rise to a
     * full-height box.
     */
    private static final VoxelShape[] SHAPES = new VoxelShape[]{
            m_49796_(0.0, 0.0, 0.0, 16.0, 2.0, 16.0),
            m_49796_(0.0, 0.0, 0.0, 16.0, 2.0, 16.0),
            m_49796_(0.0, 0.0, 0.0, 16.0, 5.0, 16.0),
            m_49796_(2.0, 0.0, 2.0, 14.0, 8.0, 14.0),
            m_49796_(2.0, 0.0, 2.0, 14.0, 10.0, 14.0),
            m_49796_(2.0, 0.0, 2.0, 14.0, 16.0, 14.0)
    };

    public LemongrassCropBlock() {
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
        return new ItemStack(VietnamDelightModItems.LEMONGRASS.get());
    }

    /**
     * Stops a living zombie's navigation and sets its walk target to the position above this crop.
     */
    @Override
    public void m_7892_(BlockState state, Level world, BlockPos pos, Entity entity) {
        if (entity instanceof Zombie zombie && zombie.m_6084_()) {
            zombie.m_21573_().m_26573_();
            // The walk target is the block above the crop, at speed 1.0 with a close-enough
            // distance of 8.
            zombie.m_6274_().m_21879_(MemoryModuleType.f_26370_, new WalkTarget(pos.m_7494_(), 1.0f, 8));
        }
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        List<ItemStack> drops = new ArrayList<>();
        // One lemongrass is always returned, so breaking the crop at any age gives back the
        // planted item.
        drops.add(getSeedStack());

        if (this.isMaxAge(state)) {
            // At max age, a 50 percent roll adds a second single item.
            if (builder.m_287258_().f_46441_.m_188501_() < 0.5f) drops.add(getSeedStack());
            // A mature crop also drops a stack of 1 + nextInt(6), which is 1 to 6. Counting all
            // stacks, a mature crop gives 2 to 8 lemongrass; for example, no bonus roll and a 0
            // gives 2.
            drops.add(new ItemStack(VietnamDelightModItems.LEMONGRASS.get(), 1 + builder.m_287258_().f_46441_.m_188503_(6)));
        }

        return drops;
    }
}
