// Stand-in for net.minecraft.world.item.trading.MerchantOffer (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    private final ItemStack baseCostA, costB, result;
    private int uses;
    private final int maxUses, xp;
    private final float priceMultiplier;

    public MerchantOffer(ItemStack baseCostA, ItemStack costB, ItemStack result, int maxUses, int xp, float priceMultiplier) { this(baseCostA, costB, result, 0, maxUses, xp, priceMultiplier); }
    public MerchantOffer(ItemStack baseCostA, ItemStack costB, ItemStack result, int uses, int maxUses, int xp, float priceMultiplier) {
        this.baseCostA = baseCostA; this.costB = costB; this.result = result; this.uses = uses; this.maxUses = maxUses; this.xp = xp; this.priceMultiplier = priceMultiplier;
    }

    public ItemStack m_45352_() { return baseCostA; } // getBaseCostA
    public ItemStack m_45364_() { return costB; } // getCostB
    public ItemStack m_45368_() { return result; } // getResult
    public int m_45371_() { return uses; } // getUses
    public int m_45373_() { return maxUses; } // getMaxUses
    public int m_45379_() { return xp; } // getXp
    public float m_45378_() { return priceMultiplier; } // getPriceMultiplier
    public void m_45374_() { uses++; } // increaseUses
    public boolean m_45380_() { return uses >= maxUses; } // isOutOfStock
}
