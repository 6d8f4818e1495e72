// Stand-in for net.minecraft.world.entity.ai.attributes.Attribute (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final double defaultValue;
    private final String descriptionId;

    protected Attribute(String descriptionId, double defaultValue) {
        this.descriptionId = descriptionId;
        this.defaultValue = defaultValue;
    }

    public double m_22082_() { // getDefaultValue
        return defaultValue;
    }

    public String m_22087_() { // getDescriptionId
        return descriptionId;
    }
}
