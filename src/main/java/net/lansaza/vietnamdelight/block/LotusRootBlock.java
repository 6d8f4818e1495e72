/*
 * Implements a solid lotus root block with the snare instrument and a strength of 0.5. Breaking it
 * ignores the loot table and always yields one f_220864_ block and one lotus rhizome, whatever the
 * tool or state.
 */
package net.lansaza.vietnamdelight.block;

import java.util.List;

import net.lansaza.vietnamdelight.init.VietnamDelightModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.storage.loot.LootParams;

public class LotusRootBlock extends Block {

    public LotusRootBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_280658_(NoteBlockInstrument.SNARE)
                .m_60918_(SoundType.f_222468_)
                .m_60978_(0.5F));
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        // Returns 15, where the lotus flower and stem return 0 from the same override.
        return 15;
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // Returns a new immutable list on each call, so callers must copy it before adding drops.
        return List.of(
            new ItemStack(Blocks.f_220864_),
            new ItemStack(VietnamDelightModItems.LOTUS_RHIZOME.get())
        );
    }
}
