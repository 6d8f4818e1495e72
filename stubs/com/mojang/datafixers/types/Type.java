// Stand-in for com.mojang.datafixers.types.Type (Minecraft 1.20.1): only what this mod uses.
package com.mojang.datafixers.types;

/** Only named: BlockEntityType.Builder.build(Type) is called with null (no data fixing here). */
public abstract class Type<A> {}
