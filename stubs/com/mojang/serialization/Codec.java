// Stand-in for com.mojang.serialization.Codec (Minecraft 1.20.1): only what this mod uses.
package com.mojang.serialization;

/** Only a type handle here: features are built with a codec, nothing is (de)serialised through it. */
public interface Codec<A> {
    static <A> Codec<A> unit(A value) { return new Codec<>() {}; }
}
