// Stand-in for net.minecraft.world.InteractionResultHolder (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world;

public class InteractionResultHolder<T> {
    private final InteractionResult result;

    /**
     * The object is dropped here; the game keeps it and returns it from getObject.
     */
    public InteractionResultHolder(InteractionResult result, T object) { this.result = result; }
    public InteractionResult m_19089_() { return result; } // getResult
    public static <T> InteractionResultHolder<T> m_19090_(T o) { return new InteractionResultHolder<>(InteractionResult.SUCCESS, o); } // success
    public static <T> InteractionResultHolder<T> m_19096_(T o) { return new InteractionResultHolder<>(InteractionResult.CONSUME, o); } // consume
    public static <T> InteractionResultHolder<T> m_19098_(T o) { return new InteractionResultHolder<>(InteractionResult.PASS, o); } // pass
    public static <T> InteractionResultHolder<T> m_19100_(T o) { return new InteractionResultHolder<>(InteractionResult.FAIL, o); } // fail
    public static <T> InteractionResultHolder<T> m_19092_(T o, boolean clientSide) { return clientSide ? m_19090_(o) : m_19096_(o); } // sidedSuccess
}
