// Stand-in for net.minecraft.world.level.block.entity.BaseContainerBlockEntity (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BaseContainerBlockEntity extends BlockEntity implements Container, MenuProvider {
    protected BaseContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    protected abstract Component m_6820_(); // getDefaultName
    @Override public Component m_5446_() { return m_6820_(); } // getDisplayName (custom names are not stood in)

    protected abstract AbstractContainerMenu m_6555_(int id, Inventory inventory); // createMenu
    /**
     * Minecraft returns null here when the player can't unlock the container's lock, but this stub
     * has no lock and always builds a menu.
     */
    @Nullable @Override public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) { return m_6555_(id, inventory); } // createMenu

    @Override public boolean m_6542_(Player player) { // stillValid
        return f_58857_ != null && f_58857_.m_7702_(f_58858_) == this
                && player.m_20275_(f_58858_.m_123341_() + 0.5, f_58858_.m_123342_() + 0.5, f_58858_.m_123343_() + 0.5) <= 64;
    }
}
