// Stand-in for net.minecraft.world.level.block.FireBlock (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.block;

import java.util.IdentityHashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class FireBlock extends Block {
    public static final IntegerProperty f_53408_ = IntegerProperty.m_61631_("age", 0, 15); // AGE
    public static final BooleanProperty f_53409_ = BlockStateProperties.f_61368_; // NORTH
    public static final BooleanProperty f_53410_ = BlockStateProperties.f_61369_; // EAST
    public static final BooleanProperty f_53411_ = BlockStateProperties.f_61370_; // SOUTH
    public static final BooleanProperty f_53412_ = BlockStateProperties.f_61371_; // WEST
    public static final BooleanProperty f_53413_ = BlockStateProperties.f_61366_; // UP
    /**
     * Both maps start empty, and only the private setFlammable fills them, which this class never
     * calls, so both odds are 0 for every block; Minecraft fills them at bootstrap.
     */
    private final Map<Block, Integer> igniteOdds = new IdentityHashMap<>();
    private final Map<Block, Integer> burnOdds = new IdentityHashMap<>();

    public FireBlock(BlockBehaviour.Properties p) {
        super(p);
        m_49959_(m_49966_().m_61124_(f_53408_, 0).m_61124_(f_53409_, false).m_61124_(f_53410_, false).m_61124_(f_53411_, false).m_61124_(f_53412_, false).m_61124_(f_53413_, false));
    }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_53408_, f_53409_, f_53410_, f_53411_, f_53412_, f_53413_); }
    /**
     * Empty in this stub; Minecraft's fire has a thin shape built from its side properties.
     */
    @Override public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return Shapes.m_83040_(); }

    private void m_53444_(Block block, int encouragement, int flammability) { igniteOdds.put(block, encouragement); burnOdds.put(block, flammability); } // setFlammable
    private static boolean wet(BlockState s) { return s.m_61138_(BlockStateProperties.f_61362_) && s.m_61143_(BlockStateProperties.f_61362_); }
    public int m_221164_(BlockState state) { return wet(state) ? 0 : burnOdds.getOrDefault(state.m_60734_(), 0); } // getBurnOdds
    public int m_221166_(BlockState state) { return wet(state) ? 0 : igniteOdds.getOrDefault(state.m_60734_(), 0); } // getIgniteOdds
}
