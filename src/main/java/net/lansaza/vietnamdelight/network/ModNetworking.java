/*
 * Sets up the mod's one network channel and registers its two messages: index 0 carries rope
 * connections from server to client, and index 1 carries a lantern-removal request from client to
 * server. Each message is tied to its encoder, decoder and a handler run on the main thread.
 */
package net.lansaza.vietnamdelight.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetworking {
    private static final String PROTOCOL = "1";
    /**
     * newSimpleChannel takes the version supplier and then the client and server acceptance tests;
     * both tests compare against PROTOCOL, so a peer that reports any other version string is
     * refused.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation("vietnam_delight", "main"),
            () -> PROTOCOL, PROTOCOL::equals, PROTOCOL::equals);

    // Called once while the mod is constructed, before any connection is made.
    public static void register() {
        // The indices 0 and 1 are written into each packet to pick the decoder, so both sides must
        // register the same index for each message class.
        CHANNEL.messageBuilder(SyncRopeConnectionsPacket.class, 0, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(SyncRopeConnectionsPacket::encode)
                .decoder(SyncRopeConnectionsPacket::decode)
                .consumerMainThread(SyncRopeConnectionsPacket::handle)
                .add();
        CHANNEL.messageBuilder(RemoveLanternPacket.class, 1, NetworkDirection.PLAY_TO_SERVER)
                .encoder(RemoveLanternPacket::encode)
                .decoder(RemoveLanternPacket::decode)
                .consumerMainThread(RemoveLanternPacket::handle)
                .add();
    }
}
