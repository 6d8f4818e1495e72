// Stand-in for net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.block.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;

/** Smelting is not stood in (the mod only tests for this type); the vanilla fuel table is. */
public abstract class AbstractFurnaceBlockEntity extends BlockEntity {
    protected AbstractFurnaceBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    /** getFuel: burn ticks by item, from the vanilla fuel item tags (entries for vanilla items not stood in are left out). */
    public static Map<Item, Integer> m_58423_() {
        Map<Item, Integer> m = new LinkedHashMap<>();
        String[] tags = {"logs_that_burn", "bamboo_blocks", "planks", "wooden_stairs", "wooden_slabs", "wooden_trapdoors", "wooden_pressure_plates",
                "wooden_fences", "fence_gates", "banners", "signs", "hanging_signs", "wooden_doors", "boats", "wool", "wooden_buttons", "saplings", "wool_carpets"};
        int[] ticks = {300, 300, 300, 300, 150, 300, 300, 300, 300, 300, 200, 800, 200, 1200, 100, 100, 100, 67};
        for (int i = 0; i < tags.length; i++)
            for (Holder<Item> h : BuiltInRegistries.f_257033_.m_206058_(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(tags[i]))))
                m.put(h.m_203334_(), ticks[i]);
        m.put(Items.f_42399_, 100); // bowl
        return m;
    }
}
