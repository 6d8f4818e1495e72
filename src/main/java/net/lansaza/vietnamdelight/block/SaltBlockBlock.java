/*
 * Makes a salt block that always accepts random ticks and grows a SALT_CLUSTER on top of itself.
 * It grows only when the space above passes m_60795_ and a Blocks.f_152588_ block sits 2 to 10
 * blocks higher. Even then, each qualifying tick has a 1-in-5 chance.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class SaltBlockBlock extends Block {
    public SaltBlockBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_280658_(NoteBlockInstrument.BASEDRUM)
                .m_60918_(SoundType.f_154660_)
                .m_60913_(1.5f, 6f)
                .m_60977_());
    }

    @Override
    public boolean m_6724_(BlockState state) {
        // Returns true for every state, so each salt block takes part in random ticking.
        return true;
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Returns early when level.m_5776_() is true, so nothing grows in that case.
        if (level.m_5776_()) return;

        BlockPos above = pos.m_7494_();
        // The cluster needs the position directly above to pass m_60795_; otherwise the scan is
        // skipped.
        if (!level.m_8055_(above).m_60795_()) return;

        boolean foundDripstone = false;
        // Checks nine positions, offsets 2 through 10; offset 1 is the growth spot already tested
        // above, and the first match stops the loop.
        for (int offset = 2; offset <= 10; offset++) {
            BlockPos checkPos = pos.m_6630_(offset);
            if (level.m_8055_(checkPos).m_60713_(Blocks.f_152588_)) {
                foundDripstone = true;
                break;
            }
        }

        if (!foundDripstone) return;

        // With a match found, m_188503_(5) == 0 gives roughly one success in five ticks.
        if (random.m_188503_(5) == 0) {
            level.m_46597_(above, VietnamDelightModBlocks.SALT_CLUSTER.get().m_49966_());
        }
    }
}
