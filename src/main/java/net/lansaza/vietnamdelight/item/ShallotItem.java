/*
 * Crop seed item tied to SHALLOT_CROP that is also edible. After eating, a Player on the server
 * receives the SMELL effect with 1200 and amplifier 0, and the result of super.m_5922_ is returned
 * unchanged.
 */
package net.lansaza.vietnamdelight.item;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.lansaza.vietnamdelight.init.VietnamDelightModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class ShallotItem extends ItemNameBlockItem {
    public ShallotItem() {
        super(VietnamDelightModBlocks.SHALLOT_CROP.get(), new Properties().m_41487_(64).m_41497_(Rarity.COMMON)
                .m_41489_(new FoodProperties.Builder().m_38760_(1).m_38758_(0.1F).m_38765_().m_38767_()));
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level world, LivingEntity entity) {
        ItemStack result = super.m_5922_(stack, world, entity);
        // Skipped on the client, where f_46443_ is true, and for any non-Player eater, so other
        // living entities finishing the food get no effect.
        if (!world.f_46443_ && entity instanceof Player player)
            player.m_7292_(new MobEffectInstance(VietnamDelightModMobEffects.SMELL.get(), 1200, 0, false, false));
        return result;
    }
}
