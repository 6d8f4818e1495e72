/*
 * Registers the potted kumquat bush as the potted form of the kumquat_bush id on a vanilla flower
 * pot during common setup.
 */
package net.lansaza.vietnamdelight.setup;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

public class VietnamDelightModHooks {
    public static void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork defers the call to the main thread after parallel setup.
        event.enqueueWork(() -> ((FlowerPotBlock) Blocks.f_50276_).addPlant(new ResourceLocation("vietnam_delight", "kumquat_bush"),
                VietnamDelightModBlocks.POTTED_KUMQUAT_BUSH));
    }
}
