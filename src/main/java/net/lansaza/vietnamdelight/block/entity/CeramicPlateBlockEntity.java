package net.lansaza.vietnamdelight.block.entity;

import net.lansaza.vietnamdelight.block.CeramicPlateBlock;
import net.lansaza.vietnamdelight.init.VietnamDelightModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Plate variant that also holds one displayed item with a rotation, and sends both to clients
 * alongside the colour.
 */
public class CeramicPlateBlockEntity extends ColorLayerBlockEntity implements IColorLayerBE {
    /**
     * The empty stack means no item on the plate; it is never written to the tag.
     */
    private ItemStack storedItem = ItemStack.f_41583_;
    private float itemRotation = 0f;

    public CeramicPlateBlockEntity(BlockPos pos, BlockState state) {
        super(VietnamDelightModBlockEntities.CERAMIC_PLATE.get(), pos, state);
        this.currentColor = 0xFFFFFF; // Default colour (white)
    }

    /**
     * Recolouring the plate also clears or changes its DIRTY state when the block has that
     * property.
     */
    @Override
    public void addColorLayer(int rgbColor) {
        this.currentColor = rgbColor;
        this.m_6596_();

        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            BlockState state = this.m_58900_();
            // Writes a new state with DIRTY changed rather than only resending the same state, so
            // the block's state and its colour change together.
            if (state.m_61138_(CeramicPlateBlock.DIRTY)) {
                this.f_58857_.m_7731_(this.f_58858_, state.m_61122_(CeramicPlateBlock.DIRTY), 11);
            } else {
                this.f_58857_.m_7260_(this.f_58858_, state, state, 11);
            }
        }
    }

    @Override
    public int getCurrentColor() {
        return this.currentColor;
    }

    /**
     * Sets the current colour directly.
     */
    @Override
    public void setCurrentColor(int rgbColor) {
        this.currentColor = rgbColor;
        this.m_6596_();

        // Unlike the base version, this resends the block directly and does not also notify the
        // chunk source.
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            BlockState state = this.m_58900_();
            this.f_58857_.m_7260_(this.f_58858_, state, state, 11);
        }
    }

    /**
     * Gets the stored item to display on the plate.
     */
    public ItemStack getStoredItem() {
        return this.storedItem;
    }

    public float getItemRotation() {
        return this.itemRotation;
    }

    /**
     * Sets the item to display on the plate.
     */
    public void setStoredItem(ItemStack item, float rotation) {
        // The stack is held as given, so later changes to that stack show up on the plate.
        this.storedItem = item;
        this.itemRotation = rotation;
        this.m_6596_();
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
        }
    }

    /**
     * Keeps the current rotation, so swapping the item does not turn it.
     */
    public void setStoredItem(ItemStack item) {
        setStoredItem(item, this.itemRotation);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // An empty stack is left out entirely; the reader treats a missing key as "empty" again.
        if (!this.storedItem.m_41619_()) {
            tag.m_128365_("StoredItem", this.storedItem.m_41739_(new CompoundTag()));
        }
        tag.m_128350_("ItemRotation", this.itemRotation);
        tag.m_128405_("CurrentColor", this.currentColor);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Resetting to empty when the key is absent is what lets a removed item disappear on
        // reload and on the client.
        if (tag.m_128441_("StoredItem")) {
            this.storedItem = ItemStack.m_41712_(tag.m_128469_("StoredItem"));
        } else {
            this.storedItem = ItemStack.f_41583_;
        }
        // A missing rotation keeps the value already held instead of falling back to 0.
        if (tag.m_128441_("ItemRotation")) {
            this.itemRotation = tag.m_128457_("ItemRotation");
        }
        // Read color from tag (super loads currentColor from parent class)
        if (tag.m_128441_("CurrentColor")) {
            this.currentColor = tag.m_128451_("CurrentColor");
        }
    }

    @Override
    public CompoundTag m_5995_() {
        // The base update tag already holds the full save data, so these writes repeat the same
        // values.
        CompoundTag tag = super.m_5995_();
        if (!this.storedItem.m_41619_()) {
            tag.m_128365_("StoredItem", this.storedItem.m_41739_(new CompoundTag()));
        }
        tag.m_128350_("ItemRotation", this.itemRotation);
        tag.m_128405_("CurrentColor", this.currentColor);
        return tag;
    }

    @Override
    public void handleUpdateTag(CompoundTag tag) {
        // Call super to update currentColor
        super.handleUpdateTag(tag);
        // Same reading rules as the load method: a missing item clears the plate, while a missing
        // rotation or colour is left unchanged.
        if (tag.m_128441_("StoredItem")) {
            this.storedItem = ItemStack.m_41712_(tag.m_128469_("StoredItem"));
        } else {
            this.storedItem = ItemStack.f_41583_;
        }
        if (tag.m_128441_("ItemRotation")) {
            this.itemRotation = tag.m_128457_("ItemRotation");
        }
        if (tag.m_128441_("CurrentColor")) {
            this.currentColor = tag.m_128451_("CurrentColor");
        }
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public Packet m_58483_() {
        return getUpdatePacket();
    }
}
