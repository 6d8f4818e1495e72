// Stand-in for vectorwing.farmersdelight.common.registry.ModEffects (Farmer's Delight): only what this mod uses.
package vectorwing.farmersdelight.common.registry;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

// The launcher registers EFFECTS on the mod bus as Farmer's Delight itself would.
public class ModEffects {
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "farmersdelight");
    public static final RegistryObject<MobEffect> COMFORT = EFFECTS.register("comfort", () -> new MobEffect(MobEffectCategory.BENEFICIAL, 0xB8A6E1) {});
}
