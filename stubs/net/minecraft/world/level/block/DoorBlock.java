// Stand-in for net.minecraft.world.level.block.DoorBlock (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.DoorHingeSide;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class DoorBlock extends Block {
    public static final DirectionProperty f_52726_ = HorizontalDirectionalBlock.f_54117_; // FACING
    public static final BooleanProperty f_52727_ = BlockStateProperties.f_61446_; // OPEN
    public static final EnumProperty<DoorHingeSide> f_52728_ = EnumProperty.m_61587_("hinge", DoorHingeSide.class); // HINGE
    public static final BooleanProperty f_52729_ = BlockStateProperties.f_61448_; // POWERED
    public static final EnumProperty<DoubleBlockHalf> f_52730_ = BlockStateProperties.f_61401_; // HALF

    /**
     * The BlockSetType argument is ignored in this stub, while Minecraft's door keeps it for its
     * sounds and for whether a hand can open it.
     */
    public DoorBlock(BlockBehaviour.Properties p, BlockSetType type) {
        super(p);
        m_49959_(m_49966_().m_61124_(f_52726_, Direction.NORTH).m_61124_(f_52727_, false).m_61124_(f_52728_, DoorHingeSide.LEFT)
                .m_61124_(f_52729_, false).m_61124_(f_52730_, DoubleBlockHalf.LOWER));
    }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_52730_, f_52726_, f_52727_, f_52728_, f_52729_); }
    /**
     * Placement sets only the facing here; Minecraft also chooses the hinge side and the open and
     * powered values, and gives null when the block above can't be replaced.
     */
    @Override public BlockState m_5573_(BlockPlaceContext ctx) { return m_49966_().m_61124_(f_52726_, ctx.m_8125_()); }
    @Override public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        level.m_7731_(pos.m_7494_(), state.m_61124_(f_52730_, DoubleBlockHalf.UPPER), 3);
    }
}
