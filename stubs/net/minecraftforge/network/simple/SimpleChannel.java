// Stand-in for net.minecraftforge.network.simple.SimpleChannel (Forge 47): only what this mod uses.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/** No wire: a send goes through the message's encoder into a buffer, its decoder, and its handler
 *  on the receiving side (the one integrated client), with a Context for that direction. */
public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Class<?>, Msg<?>> messages = new LinkedHashMap<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    private record Msg<M>(int index, Optional<NetworkDirection> direction, BiConsumer<M, FriendlyByteBuf> encoder,
                          Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {}

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> consumer, Optional<NetworkDirection> direction) {
        if (messages.values().stream().anyMatch(m -> m.index == index)) throw new IllegalArgumentException("Duplicate message index " + index + " on " + name);
        messages.put(type, new Msg<>(index, direction, encoder, decoder, consumer));
    }
    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) { return new MessageBuilder<>(this, type, id, Optional.of(direction)); }

    /**
     * Only the target's direction is used, so the message reaches the one integrated client
     * whatever players the target names, unlike Forge, which sends to the players the target
     * selects.
     */
    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) { deliver(target.getDirection(), message); }
    public <MSG> void sendToServer(MSG message) { deliver(NetworkDirection.PLAY_TO_SERVER, message); }

    /**
     * Nothing crosses a connection: the message is encoded, decoded straight back and handed to
     * its handler on the calling thread before this returns, unlike Forge, which writes it to the
     * connection and handles it later on the receiving side.
     */
    @SuppressWarnings("unchecked")
    private <M> void deliver(NetworkDirection dir, M message) {
        Msg<M> m = (Msg<M>) messages.get(message.getClass());
        if (m == null) throw new IllegalArgumentException("Invalid message " + message.getClass().getName() + " on " + name);
        if (m.direction.isPresent() && m.direction.get() != dir) throw new IllegalStateException("Message " + message.getClass().getName() + " is registered for " + m.direction.get() + ", sent " + dir);
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        m.encoder.accept(message, buf);
        M received = m.decoder.apply(buf);
        NetworkEvent.Context ctx = new NetworkEvent.Context(dir);
        m.consumer.accept(received, () -> ctx);
    }

    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final int id;
        private final Optional<NetworkDirection> direction;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        MessageBuilder(SimpleChannel channel, Class<M> type, int id, Optional<NetworkDirection> direction) { this.channel = channel; this.type = type; this.id = id; this.direction = direction; }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) { this.encoder = encoder; return this; }
        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) { this.decoder = decoder; return this; }
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
            this.consumer = (msg, ctx) -> { ctx.get().enqueueWork(() -> handler.accept(msg, ctx)); ctx.get().setPacketHandled(true); };
            return this;
        }
        public void add() { channel.registerMessage(id, type, encoder, decoder, consumer, direction); }
    }
}
