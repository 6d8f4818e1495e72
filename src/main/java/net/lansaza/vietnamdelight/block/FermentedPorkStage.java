/*
 * Lists the fermented pork stages in order, each carrying the lowercase name used in the block
 * state; m_7912_ and toString both return that name.
 */
package net.lansaza.vietnamdelight.block;

import net.minecraft.util.StringRepresentable;

public enum FermentedPorkStage implements StringRepresentable {
    RAW("raw"),
    WRAPPED("wrapped"),
    WRAPPED_FERMENTED("wrapped_fermented"),
    FERMENTED("fermented");

    private final String name;

    FermentedPorkStage(String name) {
        this.name = name;
    }

    @Override
    public String m_7912_() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
