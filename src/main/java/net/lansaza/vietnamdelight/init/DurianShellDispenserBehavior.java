/*
 * Registers dispenser behaviours so that a dispenser fires plain and explosive durian shell items
 * as projectiles. Each of the two anonymous AbstractProjectileDispenseBehavior subclasses only
 * builds the entity in m_6895_, and the base class launches it. register() has to run after the
 * item and entity registries are filled, because it calls get() on both.
 */
package net.lansaza.vietnamdelight.init;

import net.lansaza.vietnamdelight.entity.DurianShellProjectileEntity;
import net.lansaza.vietnamdelight.entity.ExplosiveDurianShellProjectileEntity;
import net.minecraft.core.Position;
import net.minecraft.core.dispenser.AbstractProjectileDispenseBehavior;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;

public class DurianShellDispenserBehavior {

    public static void register() {
        DispenserBlock.m_52672_(VietnamDelightModItems.DURIAN_SHELL.get(), new AbstractProjectileDispenseBehavior() {
            @Override
            protected Projectile m_6895_(Level level, Position position, ItemStack stack) {
                // The projectile is placed at the dispense position's coordinates and given the
                // dispensed stack, so it carries that item's data.
                DurianShellProjectileEntity projectile = new DurianShellProjectileEntity(VietnamDelightModEntities.DURIAN_SHELL_PROJECTILE.get(), level);
                projectile.m_6034_(position.m_7096_(), position.m_7098_(), position.m_7094_());
                projectile.m_37446_(stack);
                return projectile;
            }
        });
        DispenserBlock.m_52672_(VietnamDelightModItems.EXPLOSIVE_DURIAN_SHELL.get(), new AbstractProjectileDispenseBehavior() {
            @Override
            protected Projectile m_6895_(Level level, Position position, ItemStack stack) {
                // The steps match the block above but create the explosive entity type, so each
                // item maps to exactly one entity type.
                ExplosiveDurianShellProjectileEntity projectile = new ExplosiveDurianShellProjectileEntity(VietnamDelightModEntities.EXPLOSIVE_DURIAN_SHELL_PROJECTILE.get(), level);
                projectile.m_6034_(position.m_7096_(), position.m_7098_(), position.m_7094_());
                projectile.m_37446_(stack);
                return projectile;
            }
        });
    }
}
