// Stand-in for net.minecraft.world.level.block.ComposterBlock (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class ComposterBlock extends Block {
    public static final IntegerProperty f_51913_ = IntegerProperty.m_61631_("level", 0, 8); // LEVEL
    /**
     * Starts empty, whereas the game fills this map with the vanilla compostables at bootstrap.
     */
    public static final Map<ItemLike, Float> f_51914_ = new HashMap<>(); // COMPOSTABLES (Object2FloatMap in the game)

    public ComposterBlock(BlockBehaviour.Properties p) { super(p); m_49959_(m_49966_().m_61124_(f_51913_, 0)); }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_51913_); }
}
