// Stand-in for net.minecraftforge.network.NetworkHooks (Forge 47): only what this mod uses.
package net.minecraftforge.network;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;

public class NetworkHooks {
    /** The vanilla packet that carries Forge's spawn message. */
    public record SpawnPacket(PlayMessages.SpawnEntity message) implements Packet<ClientGamePacketListener> {}

    /** The server half of opening a menu (as openMenu does); the client half's extra data (the pos) has no wire here. */
    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) { player.m_5893_(provider); }

    public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) { return new SpawnPacket(new PlayMessages.SpawnEntity(entity)); }
}
