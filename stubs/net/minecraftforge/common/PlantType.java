// Stand-in for net.minecraftforge.common.PlantType (Forge 47): only what this mod uses.
package net.minecraftforge.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PlantType {
    private static final Map<String, PlantType> VALUES = new ConcurrentHashMap<>();
    public static final PlantType PLAINS = get("plains");
    public static final PlantType WATER = get("water");
    public static final PlantType CROP = get("crop");

    /**
     * The name is dropped, unlike Forge, which keeps it for getName.
     */
    private PlantType(String name) {}

    public static PlantType get(String name) { return VALUES.computeIfAbsent(name, PlantType::new); }
}
