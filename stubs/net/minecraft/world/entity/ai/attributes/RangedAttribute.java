// Stand-in for net.minecraft.world.entity.ai.attributes.RangedAttribute (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.entity.ai.attributes;

public class RangedAttribute extends Attribute {
    private final double min, max;

    public RangedAttribute(String descriptionId, double defaultValue, double min, double max) {
        super(descriptionId, defaultValue);
        this.min = min;
        this.max = max;
    }

    /**
     * NaN stays NaN here; the game returns min.
     */
    public double m_6740_(double value) { // sanitizeValue
        return Math.max(min, Math.min(max, value));
    }
}
