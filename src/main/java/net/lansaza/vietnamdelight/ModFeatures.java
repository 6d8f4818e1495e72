/*
 * Holds a feature register for the vietnam_delight namespace, keyed by Registries.f_256833_. Its
 * only entry, OFFSET_TREE, builds an OffsetTreeFeature configured by TreeConfiguration.
 */
package net.lansaza.vietnamdelight;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModFeatures {
    public static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(Registries.f_256833_, "vietnam_delight");

    public static final RegistryObject<Feature<TreeConfiguration>> OFFSET_TREE = FEATURES.register("offset_tree", OffsetTreeFeature::new);

    /**
     * Must be called with the mod event bus during setup; OFFSET_TREE.get() only works after that
     * registration has run.
     */
    public static void register(IEventBus eventBus) {
        FEATURES.register(eventBus);
    }
}
