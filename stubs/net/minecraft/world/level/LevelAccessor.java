// Stand-in for net.minecraft.world.level.LevelAccessor (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;

public interface LevelAccessor extends LevelReader, LevelWriter, EntityGetter {
    void m_186460_(BlockPos pos, Block block, int delay); // scheduleTick
    void m_186469_(BlockPos pos, Fluid fluid, int delay); // scheduleTick
    RandomSource m_213780_(); // getRandom
    @Nullable MinecraftServer m_7654_(); // getServer
    void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch); // playSound
    void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz); // addParticle
    void m_5898_(@Nullable Player player, int type, BlockPos pos, int data); // levelEvent
    void m_142346_(@Nullable Entity entity, GameEvent event, BlockPos pos); // gameEvent

    default void m_46796_(int type, BlockPos pos, int data) { m_5898_(null, type, pos, data); } // levelEvent
}
