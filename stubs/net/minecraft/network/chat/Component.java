// Stand-in for net.minecraft.network.chat.Component (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.network.chat;

public interface Component {
    String getString(); // the plain text (a translatable component answers its key)

    static MutableComponent m_237113_(String text) { return new MutableComponent(text); } // literal
    static MutableComponent m_237115_(String key) { return new MutableComponent(key); } // translatable
}
