package net.lansaza.vietnamdelight.item;

// A baked mooncake with taro filling.
public class TaroMooncakeItem extends BakedMooncakeItem {
}
