// Stand-in for net.minecraft.tags.ItemTags (Minecraft 1.20.1 | Forge 47): only what this mod uses.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class ItemTags {
    public static final TagKey<Item> f_271207_ = create(new ResourceLocation("axes")); // AXES

    public static TagKey<Item> create(ResourceLocation name) { return TagKey.m_203882_(Registries.f_256913_, name); } // Forge
}
