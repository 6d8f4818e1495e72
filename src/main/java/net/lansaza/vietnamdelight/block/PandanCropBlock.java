package net.lansaza.vietnamdelight.block;

import java.util.ArrayList;
import java.util.List;

import net.lansaza.vietnamdelight.init.VietnamDelightModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Pandan Sprout Crop.
 * <p>
 * Drops: a Pandan Sprout at all stages.
 * Mature (AGE=4) adds an extra Pandan Sprout (chance) and Pandan Leaves.
 * Max age: 4 (0 = seedling, 4 = fully mature)
 */
public class PandanCropBlock extends BaseCropBlock {
    /**
     * Shared AGE_4, so ages 0 to 4 index the five SHAPES below.
     */
    public static final IntegerProperty AGE = BaseCropBlock.AGE_4;

    // Shapes: small sprout stages slowly grow up to a full block tall at max age
    private static final VoxelShape[] SHAPES = {
            Block.m_49796_(0.0, 0.0, 0.0, 16.0, 2.0, 16.0),    // Age 0
            Block.m_49796_(0.0, 0.0, 0.0, 16.0, 3.0, 16.0),    // Age 1
            Block.m_49796_(2.0, 0.0, 2.0, 14.0, 6.0, 14.0),    // Age 2
            Block.m_49796_(2.0, 0.0, 2.0, 14.0, 9.0, 14.0),    // Age 3
            Block.m_49796_(2.0, 0.0, 2.0, 14.0, 16.0, 14.0)    // Age 4 (tall)
    };

    public PandanCropBlock() {
        // The 4 must match the last SHAPES index.
        super(4, SHAPES, SoundType.f_56740_);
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
        // The sprout doubles as the seed, so every drop of it can be replanted.
        return new ItemStack(VietnamDelightModItems.PANDAN_SPROUT.get());  // Seeds = Pandan Sprout
    }

    /*
     * Right-clicking a fully grown plant harvests its leaves and sets it back to age 3.
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // PASS leaves the click to normal handling, such as placing a held block, on young plants.
        if (!isMaxAge(state)) {
            return InteractionResult.PASS; // Only mature plants
        }

        // Drops, state change and sound happen on the server only; both sides return the same
        // result computed from the client flag.
        if (!level.f_46443_) {
            int count = 1 + level.f_46441_.m_188503_(3);
            Block.m_49840_(level, pos, new ItemStack(VietnamDelightModItems.PANDAN_LEAF.get(), count));
            // Dropping to 3 rather than 0 means one growth stage brings the leaves back.
            level.m_7731_(pos, this.withAge(3), 2); // Reset to stage 3
            level.m_5594_(null, pos, SoundEvents.f_11988_, SoundSource.BLOCKS, 1.0F, 1.0F);
        }

        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        List<ItemStack> drops = new ArrayList<>();

        // Always drop seeds
        drops.add(getSeedStack());

        // A mature break gives one or two sprouts plus a leaf stack, the same leaves
        // right-clicking would yield.
        if (isMaxAge(state)) {
            if (builder.m_287258_().f_46441_.m_188501_() < 0.5F) {
                drops.add(getSeedStack());
            }
            drops.add(new ItemStack(
                    VietnamDelightModItems.PANDAN_LEAF.get(),
                    1 + builder.m_287258_().f_46441_.m_188503_(3)
            ));
        }

        return drops;
    }
}
