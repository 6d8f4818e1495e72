package net.lansaza.vietnamdelight.item;

// A shaker of turmeric powder: used up in crafting like the pepper shaker, leaving its bottle.
public class TurmericPowderShakerItem extends PepperShakerItem {
}
