/*
 * Contract for block entities that accept a color index and report the one currently set.
 */
package net.lansaza.vietnamdelight.block.entity;

public interface IColorLayerBE {
    void addColorLayer(int colorIndex);
    int getCurrentColor();
}
