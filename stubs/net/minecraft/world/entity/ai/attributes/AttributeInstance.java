// Stand-in for net.minecraft.world.entity.ai.attributes.AttributeInstance (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.entity.ai.attributes;

import java.util.function.Consumer;

public class AttributeInstance {
    private final Attribute attribute;
    private double baseValue;

    public AttributeInstance(Attribute attribute, Consumer<AttributeInstance> onDirty) {
        this.attribute = attribute;
        this.baseValue = attribute.m_22082_();
    }

    public void m_22100_(double value) { // setBaseValue
        baseValue = value;
    }

    public double m_22135_() { // getValue (no modifiers kept here)
        return attribute instanceof RangedAttribute r ? r.m_6740_(baseValue) : baseValue;
    }
}
