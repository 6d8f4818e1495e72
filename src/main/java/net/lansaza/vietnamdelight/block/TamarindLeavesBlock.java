/*
 * Tamarind leaves behave exactly as flamboyant leaves; on the client, the placed block and its
 * item take the same tint through BanyanLeavesBlock.foliageTint.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;

public class TamarindLeavesBlock extends FlamboyantLeavesBlock {

    /**
     * Runs only on the client, where color handlers are registered; the item handler below passes
     * the same block, so the item is tinted like the placed leaves.
     */
    @OnlyIn(Dist.CLIENT)
    public static void blockColorLoad(RegisterColorHandlersEvent.Block event) {
        BanyanLeavesBlock.foliageTint(event, VietnamDelightModBlocks.TAMARIND_LEAVES.get());
    }

    @OnlyIn(Dist.CLIENT)
    public static void itemColorLoad(RegisterColorHandlersEvent.Item event) {
        BanyanLeavesBlock.foliageTint(event, VietnamDelightModBlocks.TAMARIND_LEAVES.get());
    }
}
