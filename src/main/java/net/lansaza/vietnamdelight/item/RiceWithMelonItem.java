package net.lansaza.vietnamdelight.item;

// Sticky rice with gac melon: the gac sticky rice dish.
public class RiceWithMelonItem extends GacStickyRiceItem {
}
