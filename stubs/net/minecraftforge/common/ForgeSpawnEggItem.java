// Stand-in for net.minecraftforge.common.ForgeSpawnEggItem (Forge 47): only what this mod uses.
package net.minecraftforge.common;

import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

/** Used on a block, spawns its entity on the clicked face (spawners are not rebuilt). */
public class ForgeSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> typeSupplier;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Item.Properties props) {
        super(props);
        this.typeSupplier = type;
    }

    public EntityType<?> getType(net.minecraft.nbt.CompoundTag tag) { return typeSupplier.get(); }

    @Override
    public InteractionResult m_6225_(UseOnContext ctx) { // useOn
        Level level = ctx.m_43725_();
        if (level.f_46443_) return InteractionResult.SUCCESS;
        // This is always the neighbour on the clicked face, while Minecraft's spawn egg spawns in
        // the clicked block itself when that block's collision shape is empty.
        BlockPos pos = ctx.m_8083_().m_121945_(ctx.m_43719_());
        Entity e = getType(ctx.m_43722_().m_41783_()).m_20615_(level);
        if (e == null) return InteractionResult.PASS;
        e.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, level.f_46441_.m_188501_() * 360.0F, 0.0F);
        level.m_7967_(e);
        ctx.m_43722_().m_41774_(1);
        return InteractionResult.CONSUME;
    }
}
