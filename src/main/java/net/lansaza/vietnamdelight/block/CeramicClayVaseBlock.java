/*
 * Ceramic block whose colour lives in CeramicClayVaseBlockEntity rather than in the block state.
 * On break, the server builds a new stack, writes the entity's colour under BlockColor and drops
 * it. On placement, that tag is read back into the new entity. DIRTY is the only state property
 * here. Subclasses such as the lid reuse this flow whenever their entity is a vase entity.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.block.entity.CeramicClayVaseBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A paintable ceramic clay vase; its colour goes with the item ("BlockColor") when broken and comes back when placed.
 */
public class CeramicClayVaseBlock extends Block implements EntityBlock {
    public static final BooleanProperty DIRTY = BooleanProperty.m_61465_("dirty");

    public CeramicClayVaseBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60918_(SoundType.f_271215_)
                .m_60913_(1.0F, 2.0F)
                .m_60999_()
                .m_60955_());
        // Each vase starts with DIRTY false. The property is also added in m_7926_; without that,
        // this call fails.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(DIRTY, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(DIRTY);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // 10 units wide and the full 16 tall, centred in the cell.
        return m_49796_(3, 0, 3, 13, 16, 13);
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        // The drop happens only when f_46443_ is false, m_7500_ on the player is false, and a vase
        // entity is found. The entity is read here, while the block is still in place.
        if (!level.f_46443_ && !player.m_7500_() && level.m_7702_(pos) instanceof CeramicClayVaseBlockEntity vase) {
            ItemStack stack = new ItemStack(this);
            // Example: an entity holding colour 16711680 yields a stack tagged BlockColor =
            // 16711680.
            stack.m_41784_().m_128405_("BlockColor", vase.getCurrentColor());
            Containers.m_18992_(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), stack);
        }
        super.m_5707_(level, pos, state, player);
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        // The parent's placement handling runs before the colour is copied into the entity.
        super.m_6402_(level, pos, state, placer, stack);
        // The tag's presence is checked before reading. A stack without BlockColor leaves the new
        // entity at whatever colour it starts with, and the tagged stack from the example restores
        // 16711680.
        if (!level.f_46443_ && stack.m_41782_() && stack.m_41783_().m_128441_("BlockColor")
                && level.m_7702_(pos) instanceof CeramicClayVaseBlockEntity vase) {
            vase.setCurrentColor(stack.m_41783_().m_128451_("BlockColor"));
        }
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new CeramicClayVaseBlockEntity(pos, state);
    }
}
