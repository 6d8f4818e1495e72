/*
 * An edible block item for the block passed in, giving 2 nutrition with a 0.1 saturation modifier
 * and two food-builder flags. Eating it always applies two vanilla effects: one for 200 ticks (10
 * seconds) and one for 1200 ticks (60 seconds). Both are at amplifier 0, not ambient, with
 * particles visible.
 */
package net.lansaza.vietnamdelight.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Block;

public class GoldenFlamboyantFlowerBlockItem extends BlockItem {
    public GoldenFlamboyantFlowerBlockItem(Block block) {
        super(block, new Item.Properties().m_41497_(Rarity.COMMON).m_41489_((new FoodProperties.Builder())
                .m_38760_(2)
                .m_38758_(0.1F)
                .m_38765_()
                .m_38766_()
                .effect(() -> new MobEffectInstance(MobEffects.f_19605_, 200, 0, false, true), 1F)
                .effect(() -> new MobEffectInstance(MobEffects.f_19607_, 1200, 0, false, true), 1F)
                .m_38767_()));
    }
}
