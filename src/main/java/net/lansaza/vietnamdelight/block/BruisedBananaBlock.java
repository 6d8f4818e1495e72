package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.init.VietnamDelightModMobEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A squashed banana left on the ground when a bunch is cracked; whatever walks through it turns slippery.
 */
public class BruisedBananaBlock extends DriedBougainvilleaBlock {

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        if (!level.f_46443_ && entity instanceof LivingEntity living) {
            living.m_7292_(new MobEffectInstance(VietnamDelightModMobEffects.SLIPPERY.get(), 60, 0, false, false));
        }
    }
}
