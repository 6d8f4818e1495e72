// Stand-in for net.minecraft.world.item.trading.MerchantOffer (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    private final ItemStack baseCostA, result;
    private final int maxUses;

    /**
     * Second cost, xp and price multiplier are dropped, unlike the game's offer.
     */
    public MerchantOffer(ItemStack baseCostA, ItemStack costB, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this.baseCostA = baseCostA; this.result = result; this.maxUses = maxUses;
    }

    public ItemStack m_45352_() { return baseCostA; } // getBaseCostA
    public ItemStack m_45368_() { return result; } // getResult
    public int m_45373_() { return maxUses; } // getMaxUses
}
