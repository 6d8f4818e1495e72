// Stand-in for net.minecraft.client.renderer.Sheets (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.resources.model.Material;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.properties.WoodType;

public class Sheets {
    private static final ResourceLocation SIGN_SHEET = new ResourceLocation("textures/atlas/signs.png");
    /**
     * Starts empty, so only wood types passed to addWoodType have materials. Vanilla fills both
     * maps with every known wood type when the class loads.
     */
    private static final Map<WoodType, Material> SIGN_MATERIALS = new HashMap<>();
    private static final Map<WoodType, Material> HANGING_SIGN_MATERIALS = new HashMap<>();

    public static void addWoodType(WoodType woodType) { // Forge
        ResourceLocation name = new ResourceLocation(woodType.name());
        SIGN_MATERIALS.put(woodType, new Material(SIGN_SHEET, new ResourceLocation(name.m_135827_(), "entity/signs/" + name.m_135815_())));
        HANGING_SIGN_MATERIALS.put(woodType, new Material(SIGN_SHEET, new ResourceLocation(name.m_135827_(), "entity/signs/hanging/" + name.m_135815_())));
    }

    public static Material m_173381_(WoodType woodType) { // getSignMaterial
        return SIGN_MATERIALS.get(woodType);
    }

    public static Material m_245275_(WoodType woodType) { // getHangingSignMaterial
        return HANGING_SIGN_MATERIALS.get(woodType);
    }
}
