// Stand-in for net.minecraft.world.level.material.Fluids (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.material;

import net.minecraft.core.registries.Registries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegistryManager;

/**
 * No lava fluids, unlike the game.
 */
public class Fluids {
    private static final ForgeRegistry<Fluid> REG = RegistryManager.ACTIVE.getRegistry(Registries.f_256808_);
    public static final Fluid f_76191_ = register("empty", new EmptyFluid()); // EMPTY
    public static final FlowingFluid f_76192_ = register("flowing_water", new WaterFluid.Flowing()); // FLOWING_WATER
    public static final FlowingFluid f_76193_ = register("water", new WaterFluid.Source()); // WATER

    private static <T extends Fluid> T register(String id, T fluid) { REG.register(id, fluid); return fluid; }
}
