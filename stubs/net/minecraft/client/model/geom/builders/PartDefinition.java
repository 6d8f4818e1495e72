// Stand-in for net.minecraft.client.model.geom.builders.PartDefinition (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.client.model.geom.builders;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public class PartDefinition {
    private final List<CubeDefinition> cubes;
    private final PartPose partPose;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    PartDefinition(List<CubeDefinition> cubes, PartPose partPose) {
        this.cubes = cubes;
        this.partPose = partPose;
    }

    public PartDefinition m_171599_(String name, CubeListBuilder cubes, PartPose pose) { // addOrReplaceChild
        PartDefinition child = new PartDefinition(cubes.m_171557_(), pose);
        // Replacing a name drops the old part's children here; Minecraft carries them over to the
        // new part.
        children.put(name, child);
        return child;
    }

    public ModelPart m_171583_(int texWidth, int texHeight) { // bake
        Map<String, ModelPart> baked = new LinkedHashMap<>();
        children.forEach((n, c) -> baked.put(n, c.m_171583_(texWidth, texHeight)));
        ModelPart part = new ModelPart(cubes.stream().map(c -> c.m_171455_(texWidth, texHeight)).toList(), baked);
        part.m_171322_(partPose);
        return part;
    }
}
