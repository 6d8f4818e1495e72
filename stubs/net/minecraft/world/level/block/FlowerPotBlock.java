// Stand-in for net.minecraft.world.level.block.FlowerPotBlock (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class FlowerPotBlock extends Block {
    private static final VoxelShape SHAPE = Block.m_49796_(5.0, 0.0, 5.0, 11.0, 6.0, 11.0);
    private final Map<ResourceLocation, Supplier<? extends Block>> fullPots;
    @Nullable private final Supplier<FlowerPotBlock> emptyPot;
    private final Supplier<? extends Block> potted;

    public FlowerPotBlock(@Nullable Supplier<FlowerPotBlock> emptyPot, Supplier<? extends Block> plant, BlockBehaviour.Properties p) {
        super(p);
        this.emptyPot = emptyPot; this.potted = plant;
        this.fullPots = emptyPot == null ? new HashMap<>() : Map.of();
    }
    public FlowerPotBlock(Block content, BlockBehaviour.Properties p) { // vanilla pots: an empty pot, or one holding content
        this(content == Blocks.f_50016_ ? null : () -> (FlowerPotBlock) Blocks.f_50276_, () -> content, p);
        if (content != Blocks.f_50016_) ((FlowerPotBlock) Blocks.f_50276_).addPlant(BuiltInRegistries.f_256975_.m_7981_(content), () -> this);
    }

    public void addPlant(ResourceLocation flower, Supplier<? extends Block> fullPot) {
        if (emptyPot != null) throw new IllegalArgumentException("Cannot add plant to non-empty pot: " + this);
        fullPots.put(flower, fullPot);
    }
    public FlowerPotBlock getEmptyPot() { return emptyPot == null ? this : emptyPot.get(); }
    public Block m_53560_() { return potted.get(); } // getContent

    @Override public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return SHAPE; }
    /**
     * Unlike Minecraft, a pot that gets filled or emptied here awards no pot statistic and emits
     * no block-change game event.
     */
    @Override public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack held = player.m_21120_(hand);
        Block full = Blocks.f_50016_;
        if (held.m_41720_() instanceof BlockItem bi) {
            Supplier<? extends Block> s = getEmptyPot().fullPots.get(BuiltInRegistries.f_256975_.m_7981_(bi.m_40614_()));
            if (s != null) full = s.get();
        }
        boolean empty = m_53560_() == Blocks.f_50016_;
        if (empty == (full == Blocks.f_50016_)) return InteractionResult.CONSUME;
        if (empty) {
            level.m_7731_(pos, full.m_49966_(), 3);
            if (!player.m_150110_().f_35937_) held.m_41774_(1);
        } else {
            ItemStack content = new ItemStack(m_53560_());
            if (held.m_41619_()) player.m_21008_(hand, content);
            else if (!player.m_36356_(content)) player.m_36176_(content, false);
            level.m_7731_(pos, getEmptyPot().m_49966_(), 3);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
    @Override public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) {
        return m_53560_() == Blocks.f_50016_ ? super.m_7397_(level, pos, state) : new ItemStack(m_53560_());
    }
    @Override public BlockState m_7417_(BlockState state, Direction dir, BlockState n, LevelAccessor level, BlockPos pos, BlockPos nPos) {
        return dir == Direction.DOWN && !state.m_60710_(level, pos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(state, dir, n, level, pos, nPos);
    }
}
