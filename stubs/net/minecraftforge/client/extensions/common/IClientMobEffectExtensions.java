// Stand-in for net.minecraftforge.client.extensions.common.IClientMobEffectExtensions (Forge 47): only what this mod uses.
package net.minecraftforge.client.extensions.common;

import net.minecraft.world.effect.MobEffectInstance;

public interface IClientMobEffectExtensions {
    default boolean isVisibleInGui(MobEffectInstance instance) {
        return true;
    }
}
