/*
 * Runs a pot that cooks items by recipe: slots 0 to 5 are matched against CeramicClayPotRecipe on
 * each call of the static tick, and a finished recipe puts its result into slot 6 and takes one
 * item from each filled input slot. tick reads and writes the pot's cookTime and cookTimeTotal
 * counters. The inventory, color and both counters are saved and synced under the same four keys.
 * The item handler is also exposed through the Forge item capability and through a menu opened at
 * the pot's position.
 */
package net.lansaza.vietnamdelight.block.entity;

import io.netty.buffer.Unpooled;

import javax.annotation.Nullable;

import net.lansaza.vietnamdelight.CeramicClayPotRecipe;
import net.lansaza.vietnamdelight.block.CeramicClayPotBlock;
import net.lansaza.vietnamdelight.init.VietnamDelightModBlockEntities;
import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.lansaza.vietnamdelight.world.inventory.CeramicClayPotGuiMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class CeramicClayPotBlockEntity extends BlockEntity implements IColorLayerBE, MenuProvider {

    /**
     * Every slot change, whether from tick, the capability or the menu, runs onContentsChanged,
     * which calls m_6596_ and, when the level is present and its f_46443_ flag is false, calls
     * m_7260_ with flag 3.
     */
    private final ItemStackHandler items = new ItemStackHandler(7) { // 0-5: ingredients, 6: output
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
            if (f_58857_ != null && !f_58857_.f_46443_) {
                f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
            }
        }
    };
    /**
     * Wraps the same items instance, so the capability and getItems see one inventory;
     * invalidateCaps invalidates this optional.
     */
    private final LazyOptional<IItemHandler> itemHandler = LazyOptional.of(() -> items);

    private int currentColor = 0xFFFFFF;
    /**
     * cookTime counts ticks toward cookTimeTotal, which tick copies from the matched recipe on
     * every call where a recipe matches; neither goes below 0 in the shown code.
     */
    private int cookTime = 0;
    private int cookTimeTotal = 0;

    public CeramicClayPotBlockEntity(BlockPos pos, BlockState state) {
        super(VietnamDelightModBlockEntities.CERAMIC_CLAY_POT.get(), pos, state);
    }

    public ItemStackHandler getItems() {
        return items;
    }

    public ItemStack getStoredItem() {
        return items.getStackInSlot(0);
    }

    @Override
    public void addColorLayer(int color) {
        this.currentColor = color;
        m_6596_();
        if (f_58857_ != null && !f_58857_.f_46443_) {
            BlockState state = m_58900_();
            // A DIRTY property turns the state into state.m_61122_(DIRTY) through m_7731_;
            // otherwise the unchanged state goes to m_7260_, both with flag 11.
            if (state.m_61138_(CeramicClayPotBlock.DIRTY)) {
                f_58857_.m_7731_(f_58858_, state.m_61122_(CeramicClayPotBlock.DIRTY), 11);
            } else {
                f_58857_.m_7260_(f_58858_, state, state, 11);
            }
        }
    }

    @Override
    public int getCurrentColor() {
        return this.currentColor;
    }

    /**
     * Same as addColorLayer except DIRTY is never touched and the state is always resent
     * unchanged.
     */
    public void setCurrentColor(int color) {
        this.currentColor = color;
        m_6596_();
        if (f_58857_ != null && !f_58857_.f_46443_) {
            BlockState state = m_58900_();
            f_58857_.m_7260_(f_58858_, state, state, 11);
        }
    }

    // Capability support for item handler
    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        // Only the item handler capability is answered here; every other request falls through to
        // the parent.
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            return itemHandler.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        itemHandler.invalidate();
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("Inventory", items.serializeNBT());
        tag.m_128405_("CurrentColor", currentColor);
        tag.m_128405_("CookTime", cookTime);
        tag.m_128405_("CookTimeTotal", cookTimeTotal);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Each key is read only if present, so a missing one keeps the field's current value, such
        // as 0xFFFFFF for the color or 0 for the counters.
        if (tag.m_128441_("Inventory")) items.deserializeNBT(tag.m_128469_("Inventory"));
        if (tag.m_128441_("CurrentColor")) currentColor = tag.m_128451_("CurrentColor");
        if (tag.m_128441_("CookTime")) cookTime = tag.m_128451_("CookTime");
        if (tag.m_128441_("CookTimeTotal")) cookTimeTotal = tag.m_128451_("CookTimeTotal");
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public CompoundTag m_5995_() {
        // Carries the same four keys as m_183515_, so handleUpdateTag restores the full inventory
        // and cooking progress, not only the color.
        CompoundTag tag = super.m_5995_();
        tag.m_128365_("Inventory", items.serializeNBT());
        tag.m_128405_("CurrentColor", currentColor);
        tag.m_128405_("CookTime", cookTime);
        tag.m_128405_("CookTimeTotal", cookTimeTotal);
        return tag;
    }

    @Override
    public void handleUpdateTag(CompoundTag tag) {
        super.handleUpdateTag(tag);
        if (tag.m_128441_("Inventory")) items.deserializeNBT(tag.m_128469_("Inventory"));
        if (tag.m_128441_("CurrentColor")) currentColor = tag.m_128451_("CurrentColor");
        if (tag.m_128441_("CookTime")) cookTime = tag.m_128451_("CookTime");
        if (tag.m_128441_("CookTimeTotal")) cookTimeTotal = tag.m_128451_("CookTimeTotal");
    }

    @Override
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
        CompoundTag tag = pkt.m_131708_();
        if (tag != null) {
            handleUpdateTag(tag);
        }
    }

    @Override
    public Component m_5446_() {
        return Component.m_237113_("Ceramic Clay Pot");
    }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory playerInv, Player player) {
        // The menu receives a fresh buffer holding only this pot's position f_58858_, written with
        // m_130064_.
        return new CeramicClayPotGuiMenu(id, playerInv, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(f_58858_));
    }

    // Ticking logic using the recipe system
    public static void tick(Level level, BlockPos pos, BlockState state, CeramicClayPotBlockEntity pot) {
        // Nothing runs while the level's f_46443_ flag is true, so the counters and slots only
        // change when it is false.
        if (level.f_46443_) return;
        // Only tick if lid is present
        if (level.m_8055_(pos.m_7494_()).m_60734_() != VietnamDelightModBlocks.CERAMIC_CLAY_LID.get()) {
            pot.cookTime = 0;
            return;
        }
        // Gather ingredients (slots 0-5)
        SimpleContainer inv = new SimpleContainer(6);
        for (int i = 0; i < 6; i++) {
            inv.m_6836_(i, pot.getItems().getStackInSlot(i));
        }
        level.m_7465_().m_44015_(CeramicClayPotRecipe.Type.INSTANCE, inv, level).ifPresentOrElse(recipe -> {
            // cookTimeTotal is refreshed on every tick, so changing the inputs to another recipe
            // keeps cookTime but swaps the target; a cooking time of 0 or 1 crafts on the first
            // matching tick.
            pot.cookTimeTotal = recipe.getCookingTime();
            pot.cookTime++;
            pot.m_6596_();
            if (pot.cookTime >= pot.cookTimeTotal) {
                // Craft result
                ItemStack result = recipe.m_8043_(level.m_9598_()).m_41777_();
                // Try to insert into output slot (6)
                ItemStack output = pot.getItems().getStackInSlot(6);
                // With a limit of 64, a result of 1 fits onto 63 matching items (63 + 1 = 64) but
                // not onto 64, and a non-matching stack in slot 6 never accepts it.
                int maxStack = Math.min(result.m_41741_(), pot.getItems().getSlotLimit(6));
                boolean canInsert = false;

                if (output.m_41619_()) {
                    canInsert = result.m_41613_() <= maxStack;
                } else if (ItemStack.m_150942_(output, result)) {
                    canInsert = output.m_41613_() + result.m_41613_() <= maxStack;
                } else {
                    canInsert = false;
                }
                if (canInsert) {
                    // If output slot is empty, set result directly, else increment
                    if (output.m_41619_()) {
                        // Stacks are copied and then set rather than edited in place, so each
                        // change goes through setStackInSlot and fires onContentsChanged.
                        pot.getItems().setStackInSlot(6, result);
                    } else {
                        ItemStack newOut = output.m_41777_();
                        newOut.m_41769_(result.m_41613_());
                        pot.getItems().setStackInSlot(6, newOut);
                    }
                    // Consume one item from every non-empty ingredient slot
                    for (int i = 0; i < 6; i++) {
                        ItemStack stack = pot.getItems().getStackInSlot(i);
                        if (!stack.m_41619_()) {
                            // The copy is reduced by m_41774_(1); a stack that ends up empty is
                            // replaced by ItemStack.f_41583_ rather than stored as an empty copy.
                            ItemStack after = stack.m_41777_();
                            after.m_41774_(1);
                            if (after.m_41619_()) {
                                pot.getItems().setStackInSlot(i, ItemStack.f_41583_);
                            } else {
                                pot.getItems().setStackInSlot(i, after);
                            }
                        }
                    }
                    // Progress resets only after a successful insert, and m_7260_ with flag 3 is
                    // issued for the whole craft in addition to the per-slot updates.
                    pot.cookTime = 0;
                    pot.m_6596_();
                    level.m_7260_(pos, state, state, 3);
                } else {
                    // Output slot full or incompatible, hold progress at full until there is room
                    pot.cookTime = pot.cookTimeTotal;
                }
            }
        }, () -> {
            // No matching recipe resets cookTime but leaves cookTimeTotal at the last matched
            // recipe's value.
            pot.cookTime = 0;
        });
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return getUpdatePacket();
    }
}
