/*
 * Makes a block that occasionally spawns FLIES particles just above its top face, unless the block
 * above passes the m_60804_ check. Breaking it ignores loot tables and yields one stack of
 * Items.f_42583_ with a random count.
 */
package net.lansaza.vietnamdelight.block;

import java.util.Collections;
import java.util.List;

import net.lansaza.vietnamdelight.init.VietnamDelightModParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;

public class RottenFermentedPorkBlock extends Block {
    public RottenFermentedPorkBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60918_(SoundType.f_56750_)
                .m_60978_(0.6f));
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // A covering block above suppresses the particles entirely.
        if (level.m_8055_(pos.m_7494_()).m_60804_(level, pos.m_7494_())) return;

        // Only about 3% of calls spawn a particle, and each one that does spawns exactly one.
        if (random.m_188501_() < 0.03f) {
            // x and z vary by up to 0.2 either side of the block center; y falls between 1.05 and
            // 1.20 above the block's base, with zero velocity.
            double px = pos.m_123341_() + 0.5 + (random.m_188500_() - 0.5) * 0.4;
            double py = pos.m_123342_() + 1.05 + random.m_188500_() * 0.15;
            double pz = pos.m_123343_() + 0.5 + (random.m_188500_() - 0.5) * 0.4;
            level.m_7106_(VietnamDelightModParticleTypes.FLIES.get(), px, py, pz, 0.0, 0.0, 0.0);
        }
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        RandomSource random = builder.m_287258_().m_213780_();
        // The count is 3 plus 0..9, so 3 to 12. The block state and tool do not affect it.
        int count = 3 + random.m_188503_(10);
        return Collections.singletonList(new ItemStack(Items.f_42583_, count));
    }
}
