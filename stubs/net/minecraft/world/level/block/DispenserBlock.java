// Stand-in for net.minecraft.world.level.block.DispenserBlock (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.BlockSource;
import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.Vec3;

public class DispenserBlock extends BaseEntityBlock {
    public static final DirectionProperty f_52659_ = DirectionalBlock.f_52588_; // FACING
    public static final BooleanProperty f_52660_ = BooleanProperty.m_61465_("triggered"); // TRIGGERED
    /**
     * An item with no registered behaviour gets null from this plain map, unlike Minecraft, whose
     * registry map falls back to a default dispense behaviour.
     */
    public static final Map<Item, DispenseItemBehavior> f_52661_ = new HashMap<>(); // DISPENSER_REGISTRY

    public DispenserBlock(BlockBehaviour.Properties p) { super(p); m_49959_(m_49966_().m_61124_(f_52659_, Direction.NORTH).m_61124_(f_52660_, false)); }

    public static void m_52672_(ItemLike item, DispenseItemBehavior behavior) { f_52661_.put(item.m_5456_(), behavior); } // registerBehavior
    public static Position m_52720_(BlockSource source) { // getDispensePosition
        Direction d = source.m_6414_().m_61143_(f_52659_);
        BlockPos p = source.m_7961_();
        return new Vec3(p.m_123341_() + 0.5 + 0.7 * d.m_122429_(), p.m_123342_() + 0.5 + 0.7 * d.m_122430_(), p.m_123343_() + 0.5 + 0.7 * d.m_122431_());
    }
    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_52659_, f_52660_); }
    @Override public BlockEntity m_142194_(BlockPos pos, BlockState state) { return null; } // the dispenser inventory is not stood in
}
