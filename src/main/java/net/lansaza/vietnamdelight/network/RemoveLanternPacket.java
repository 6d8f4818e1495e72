package net.lansaza.vietnamdelight.network;

import java.util.function.Supplier;

import net.lansaza.vietnamdelight.LanternAttachEvents;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.network.NetworkEvent;

// Sent by a client whose player right-clicks air with an empty hand; the server removes the lantern that player looks at.
public class RemoveLanternPacket {
    public void encode(FriendlyByteBuf buf) {
    }

    public static RemoveLanternPacket decode(FriendlyByteBuf buf) {
        return new RemoveLanternPacket();
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        LanternAttachEvents.onRightClickEmpty(new PlayerInteractEvent.RightClickEmpty(context.get().getSender(), InteractionHand.MAIN_HAND));
    }
}
