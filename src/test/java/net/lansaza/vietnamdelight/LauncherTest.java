/*
 * Loads the mod through StandInLauncher, then checks three lookups by vietnam_delight id: the
 * durian block, the banana item, and the ceramic clay pot block entity type mapped back to its id.
 */
package net.lansaza.vietnamdelight;

import static org.junit.jupiter.api.Assertions.*;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.lansaza.vietnamdelight.init.VietnamDelightModItems;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class LauncherTest {
    @Test
    void loadingTheModRegistersItsContent() {
        StandInLauncher.load();
        // assertSame, not assertEquals: the registry must return the very instance the mod's
        // holder hands out.
        assertSame(VietnamDelightModBlocks.DURIAN.get(), ForgeRegistries.BLOCKS.getValue(new ResourceLocation("vietnam_delight", "durian")));
        assertSame(VietnamDelightModItems.BANANA.get(), BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("vietnam_delight", "banana")));
        assertEquals(new ResourceLocation("vietnam_delight", "ceramic_clay_pot"),
                ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(net.lansaza.vietnamdelight.init.VietnamDelightModBlockEntities.CERAMIC_CLAY_POT.get()));
    }
}
