// Stand-in for net.minecraft.world.item.DyeableLeatherItem (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.nbt.CompoundTag;

/** The colour lives in the stack's display.color tag, as in the game. */
public interface DyeableLeatherItem {
    default boolean m_41113_(ItemStack stack) { CompoundTag t = stack.m_41737_("display"); return t != null && t.m_128425_("color", 99); } // hasCustomColor
    default int m_41121_(ItemStack stack) { CompoundTag t = stack.m_41737_("display"); return t != null && t.m_128425_("color", 99) ? t.m_128451_("color") : 10511680; } // getColor
    default void m_41115_(ItemStack stack, int color) { stack.m_41698_("display").m_128405_("color", color); } // setColor

    /** dyeArmor: what the armour-dye crafting gives: the average of the old colour and the dyes, brightness kept. */
    static ItemStack m_41118_(ItemStack stack, List<DyeItem> dyes) {
        if (!(stack.m_41720_() instanceof DyeableLeatherItem d)) return ItemStack.f_41583_;
        ItemStack result = stack.m_255036_(1);
        int[] rgb = new int[3];
        int maxSum = 0, n = 0;
        List<float[]> colours = new ArrayList<>();
        if (d.m_41113_(stack)) { int c = d.m_41121_(result); colours.add(new float[] {(c >> 16 & 255) / 255.0F, (c >> 8 & 255) / 255.0F, (c & 255) / 255.0F}); }
        for (DyeItem dye : dyes) colours.add(dye.m_41089_().m_41068_());
        for (float[] f : colours) {
            int r = (int) (f[0] * 255.0F), g = (int) (f[1] * 255.0F), b = (int) (f[2] * 255.0F);
            maxSum += Math.max(r, Math.max(g, b));
            rgb[0] += r; rgb[1] += g; rgb[2] += b;
            n++;
        }
        int r = rgb[0] / n, g = rgb[1] / n, b = rgb[2] / n;
        float avgMax = (float) maxSum / n, curMax = Math.max(r, Math.max(g, b));
        r = (int) (r * avgMax / curMax); g = (int) (g * avgMax / curMax); b = (int) (b * avgMax / curMax);
        d.m_41115_(result, (r << 16) + (g << 8) + b);
        return result;
    }
}
