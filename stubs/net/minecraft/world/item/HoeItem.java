// Stand-in for net.minecraft.world.item.HoeItem (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.item;

public class HoeItem extends Item {
    public HoeItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties p) { super(p.m_41499_(tier.m_6609_())); }
}
