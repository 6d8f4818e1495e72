package net.lansaza.vietnamdelight.item;

// A salad in a bowl, eaten like the banana blossom salad.
public class LotusStemSaladItem extends BananaBlossomSaladItem {
}
