/*
 * Registers twelve world generation features under vietnam_delight through
 * ForgeRegistries.FEATURES. Each takes NoneFeatureConfiguration, so configured versions carry no
 * settings and each feature class decides its own shape. Every entry is a supplier, so the feature
 * objects are built only when the register's event fires, and each RegistryObject can be read only
 * after that.
 */
package net.lansaza.vietnamdelight;

import net.lansaza.vietnamdelight.world.feature.BananaTreeFeature;
import net.lansaza.vietnamdelight.world.feature.BanyanTreeFeature;
import net.lansaza.vietnamdelight.world.feature.BougainvilleaTreeFeature;
import net.lansaza.vietnamdelight.world.feature.DurianTreeFeature;
import net.lansaza.vietnamdelight.world.feature.FlamboyantTreeFeature;
import net.lansaza.vietnamdelight.world.feature.GoldenFlamboyantTreeFeature;
import net.lansaza.vietnamdelight.world.feature.HibiscusBushFeature;
import net.lansaza.vietnamdelight.world.feature.NipaPalmFeature;
import net.lansaza.vietnamdelight.world.feature.TallDurianTreeFeature;
import net.lansaza.vietnamdelight.world.feature.TamarindTreeFeature;
import net.lansaza.vietnamdelight.world.feature.WaterHyacinthFieldFeature;
import net.lansaza.vietnamdelight.world.feature.WaterPrimroseFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class VietnamDelightModFeatures {
    /**
     * ModFeatures.FEATURES also registers features under the vietnam_delight namespace, so ids
     * must be unique across the two registers, and both registers have to be attached to the mod
     * event bus.
     */
    public static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(ForgeRegistries.FEATURES, "vietnam_delight");
    /**
     * Only BananaTreeFeature receives the configuration codec as a constructor argument; every
     * other feature here is built with a no-argument constructor.
     */
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> BANANA_TREE = FEATURES.register("banana_tree", () -> new BananaTreeFeature(NoneFeatureConfiguration.f_67815_));
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> BANYAN_TREE = FEATURES.register("banyan_tree", () -> new BanyanTreeFeature());
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> FLAMBOYANT_TREE = FEATURES.register("flamboyant_tree", () -> new FlamboyantTreeFeature());
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> GOLDEN_FLAMBOYANT_TREE = FEATURES.register("golden_flamboyant_tree", () -> new GoldenFlamboyantTreeFeature());
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> NIPA_PALM = FEATURES.register("nipa_palm", () -> new NipaPalmFeature());
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> TAMARIND_TREE = FEATURES.register("tamarind_tree", () -> new TamarindTreeFeature());
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> WATER_PRIMROSE = FEATURES.register("water_primrose", () -> new WaterPrimroseFeature());
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> WATER_HYACINTH_FIELD = FEATURES.register("water_hyacinth_field", () -> new WaterHyacinthFieldFeature());
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> DURIAN_TREE = FEATURES.register("durian_tree", () -> new DurianTreeFeature());
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> TALL_DURIAN_TREE = FEATURES.register("tall_durian_tree", () -> new TallDurianTreeFeature());
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> HIBISCUS_BUSH = FEATURES.register("hibiscus_bush", () -> new HibiscusBushFeature());
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> BOUGAINVILLEA_TREE = FEATURES.register("bougainvillea_tree", () -> new BougainvilleaTreeFeature());
}
