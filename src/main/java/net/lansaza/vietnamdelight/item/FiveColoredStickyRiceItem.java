package net.lansaza.vietnamdelight.item;

// A bowl dish: like the gac sticky rice it feeds, comforts and gives the bowl back.
public class FiveColoredStickyRiceItem extends GacStickyRiceItem {
}
