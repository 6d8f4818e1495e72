// Stand-in for net.minecraft.client.model.geom.EntityModelSet (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.model.RabbitModel;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraftforge.client.ForgeHooksClient;

public class EntityModelSet {
    private Map<ModelLayerLocation, LayerDefinition> roots;

    /** The layer definitions (vanilla ones used here, then the Forge-registered ones) are built on first use, in place of a resource reload. */
    public ModelPart m_171103_(ModelLayerLocation layer) { // bakeLayer
        if (roots == null) {
            roots = new HashMap<>();
            roots.put(ModelLayers.f_171174_, RabbitModel.m_170881_());
            ForgeHooksClient.loadLayerDefinitions(roots);
        }
        LayerDefinition def = roots.get(layer);
        if (def == null) throw new IllegalArgumentException("No model for layer " + layer);
        return def.m_171564_();
    }
}
