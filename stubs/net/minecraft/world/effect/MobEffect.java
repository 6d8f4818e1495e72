// Stand-in for net.minecraft.world.effect.MobEffect (Minecraft 1.20.1 | Forge 47): only what this mod uses.
package net.minecraft.world.effect;

import java.util.function.Consumer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.extensions.common.IClientMobEffectExtensions;

public class MobEffect {
    protected MobEffect(MobEffectCategory category, int color) {
    }

    public void m_6742_(LivingEntity entity, int amplifier) { // applyEffectTick
    }

    public boolean m_6584_(int duration, int amplifier) { // isDurationEffectTick
        return false;
    }

    public boolean m_8093_() { // isInstantenous (no instant effects are stood in for)
        return false;
    }

    public void initializeClient(Consumer<IClientMobEffectExtensions> consumer) {
    }
}
