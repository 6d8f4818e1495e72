// Stand-in for net.minecraft.world.entity.npc.VillagerTrades (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.entity.npc;

import javax.annotation.Nullable;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.trading.MerchantOffer;

/** The vanilla trade tables are not rebuilt; only the listing type that VillagerTradesEvent carries. */
public class VillagerTrades {
    public interface ItemListing {
        @Nullable MerchantOffer m_213663_(Entity trader, RandomSource random); // getOffer
    }
}
