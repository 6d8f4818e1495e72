// Stand-in for net.minecraft.world.level.block.DoublePlantBlock (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class DoublePlantBlock extends BushBlock {
    public static final EnumProperty<DoubleBlockHalf> f_52858_ = BlockStateProperties.f_61401_; // HALF

    public DoublePlantBlock(BlockBehaviour.Properties p) { super(p); m_49959_(m_49966_().m_61124_(f_52858_, DoubleBlockHalf.LOWER)); }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_52858_); }
    @Override public BlockState m_7417_(BlockState state, Direction dir, BlockState n, LevelAccessor level, BlockPos pos, BlockPos nPos) {
        DoubleBlockHalf half = state.m_61143_(f_52858_);
        if (dir.m_122434_() == Direction.Axis.Y && half == DoubleBlockHalf.LOWER == (dir == Direction.UP) && (!n.m_60713_(this) || n.m_61143_(f_52858_) == half))
            return Blocks.f_50016_.m_49966_();
        return half == DoubleBlockHalf.LOWER && dir == Direction.DOWN && !state.m_60710_(level, pos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(state, dir, n, level, pos, nPos);
    }
    @Override @Nullable public BlockState m_5573_(BlockPlaceContext ctx) {
        BlockPos pos = ctx.m_8083_();
        Level level = ctx.m_43725_();
        return pos.m_123342_() < level.m_151558_() - 1 && level.m_8055_(pos.m_7494_()).m_60629_(ctx) ? super.m_5573_(ctx) : null;
    }
    @Override public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        // The upper half is placed exactly as given, unlike Minecraft, which first copies the
        // waterlogged value from the water at that spot for states that have one.
        level.m_7731_(pos.m_7494_(), state.m_61124_(f_52858_, DoubleBlockHalf.UPPER), 3);
    }
    @Override public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        if (state.m_61143_(f_52858_) != DoubleBlockHalf.UPPER) return super.m_7898_(state, level, pos);
        BlockState below = level.m_8055_(pos.m_7495_());
        return below.m_60713_(this) && below.m_61143_(f_52858_) == DoubleBlockHalf.LOWER;
    }
}
