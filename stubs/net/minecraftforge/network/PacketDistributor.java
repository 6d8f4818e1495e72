// Stand-in for net.minecraftforge.network.PacketDistributor (Forge 47): only what this mod uses.
package net.minecraftforge.network;

/** Every target here is the one integrated client: a packet sent to any target reaches it once. */
public class PacketDistributor<T> {
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>(NetworkDirection.PLAY_TO_CLIENT);

    private final NetworkDirection direction;
    private PacketDistributor(NetworkDirection direction) { this.direction = direction; }

    public PacketTarget noArg() { return new PacketTarget(direction); }

    public static class PacketTarget {
        private final NetworkDirection direction;
        PacketTarget(NetworkDirection direction) { this.direction = direction; }
        public NetworkDirection getDirection() { return direction; }
    }
}
