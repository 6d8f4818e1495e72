/*
 * Runs a ten-slot fish trap container in which slot 0 holds bait and slots 1 to 9 collect catches.
 * Each server tick, serverTick checks three things: the block is waterlogged, a river biome lies
 * within six blocks horizontally, and some catch slot has room. If any check fails, the counter
 * resets. Otherwise the counter counts up to 4000 ticks, or 2000 when slot 0 is not empty, then
 * takes one item from slot 0 and adds a random forge:raw_fishes item to the catch slots. The
 * counter is saved with the items, and per-side item handlers let automation insert only bait into
 * slot 0 and extract from any slot.
 */
package net.lansaza.vietnamdelight.block.entity;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import javax.annotation.Nullable;

import net.lansaza.vietnamdelight.block.FishTrapBlock;
import net.lansaza.vietnamdelight.init.VietnamDelightModBlockEntities;
import net.lansaza.vietnamdelight.world.inventory.FishTrapGuiMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.SidedInvWrapper;

public class FishTrapBlockEntity extends RandomizableContainerBlockEntity implements WorldlyContainer {

    /**
     * Index 0 is the bait slot and 1 to 9 hold fish. This size drives m_6643_ and the slot ranges
     * scanned by serverTick and addFishToInventory.
     */
    private NonNullList<ItemStack> stacks = NonNullList.m_122780_(10, ItemStack.f_41583_);
    /**
     * One lazily created handler per Direction, indexed by ordinal. Each handler wraps this
     * container under its side rules.
     */
    private final LazyOptional<? extends IItemHandler>[] handlers = SidedInvWrapper.create(this, Direction.values());
    /**
     * Ticks gathered toward the next catch. It returns to 0 after each catch or failed check and
     * is persisted under the key "FishingTime".
     */
    private int fishingTime = 0;
    
    // Fishing time in ticks without bait
    private static final int BASE_FISHING_TIME = 4000;
    /**
     * Offsets from -6 to 6 give a 13 by 13 grid, which is 169 biome lookups at the trap's own
     * height.
     */
    private static final int BIOME_CHECK_RADIUS = 6;
    /**
     * Only items in vietnam_delight:bait pass m_7013_ for slot 0.
     */
    private static final TagKey<Item> BAIT_TAG = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("vietnam_delight", "bait"));
    private static final ResourceKey<Biome> RIVER_BIOME = ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("minecraft", "river"));
    // Forge raw fishes tag
    private static final TagKey<Item> RAW_FISHES_TAG = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("forge", "raw_fishes"));

    public FishTrapBlockEntity(BlockPos position, BlockState state) {
        super(VietnamDelightModBlockEntities.FISH_TRAP.get(), position, state);
    }

    /**
     * A fresh empty list of the current size replaces the stacks before reading, so slots missing
     * from the tag end up empty instead of keeping old contents. The list is not replaced when
     * m_59631_ returns true. If the key is absent, the counter reads as 0.
     */
    @Override
    public void m_142466_(CompoundTag compound) {
        super.m_142466_(compound);

        if (!m_59631_(compound)) {
            this.stacks = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
        }

        ContainerHelper.m_18980_(compound, stacks);
        this.fishingTime = compound.m_128451_("FishingTime");
    }

    @Override
    public void m_183515_(CompoundTag compound) {
        // The counter is written in every case, so partial progress survives a reload.
        super.m_183515_(compound);

        // If loot table exists, don't save items
        if (!m_59634_(compound)) {
            ContainerHelper.m_18973_(compound, stacks);
        }
        compound.m_128405_("FishingTime", fishingTime);
    }

    /**
     * The packet is built from this entity, and its payload comes from m_5995_. m_58483_ hands
     * this packet to clients.
     */
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public CompoundTag m_5995_() {
        // Clients receive the same data m_183515_ writes, including the slot contents and the
        // counter.
        return this.m_187480_();
    }

    @Override
    public int m_6643_() {
        return stacks.size();
    }

    @Override
    public boolean m_7983_() {
        // Returns true only if every slot is empty.
        for (ItemStack itemstack : stacks) {
            if (!itemstack.m_41619_())
                return false;
        }
        return true;
    }

    @Override
    public Component m_6820_() {
        return Component.m_237113_("fish_trap");
    }

    @Override
    public int m_6893_() {
        return 64;
    }

    @Override
    public AbstractContainerMenu m_6555_(int id, Inventory inventory) {
        // A new buffer carries this trap's position to the menu.
        return new FishTrapGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(this.f_58858_));
    }

    @Override
    public Component m_5446_() {
        return Component.m_237113_("Fish Trap");
    }

    /**
     * Gives the base container class direct access to the live list. m_6520_ swaps the list out
     * entirely, which can change m_6643_.
     */
    protected NonNullList<ItemStack> m_7086_() {
        return this.stacks;
    }

    protected void m_6520_(NonNullList<ItemStack> stacks) {
        this.stacks = stacks;
    }

    // Only allow bait in slot 0 (first slot)
    @Override
    public boolean m_7013_(int index, ItemStack stack) {
        // Only slot 0 accepts items, and only bait-tagged ones. Side insertion goes through
        // m_7155_, which delegates here.
        if (index == 0) {
            // First slot only accepts bait
            return stack.m_204117_(BAIT_TAG);
        }
        return false; // No other slots can receive items from hoppers
    }

    // Allow all slots for extraction (all slots can be taken from)
    @Override
    public int[] m_7071_(Direction side) {
        // Allow all slots for extraction
        return IntStream.range(0, this.m_6643_()).toArray();
    }

    @Override
    public boolean m_7155_(int index, ItemStack stack, @Nullable Direction direction) {
        // Direction is ignored, so a null side obeys the same slot rule.
        return this.m_7013_(index, stack);
    }

    /**
     * Extraction is allowed from every slot and side, including the bait slot.
     */
    @Override
    public boolean m_7157_(int index, ItemStack stack, Direction direction) {
        // Allow extraction from any slot
        return true;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction facing) {
        // When a side is given, the block is not removed, and the item-handler capability is
        // requested, the handler for that side is returned. A null side or any other capability
        // falls back to super.
        if (!this.f_58859_ && facing != null && capability == ForgeCapabilities.ITEM_HANDLER)
            return handlers[facing.ordinal()].cast();
        return super.getCapability(capability, facing);
    }

    @Override
    public void m_7651_() {
        super.m_7651_();
        // Each per-side handler is invalidated so holders of these optionals stop using a removed
        // block.
        for (LazyOptional<? extends IItemHandler> handler : handlers) {
            handler.invalidate();
        }
    }

    /**
     * The trap's own biome is checked first. Then the grid is scanned at the same Y until a river
     * is found. For example, a river 6 blocks east counts, but one 7 blocks east does not. A null
     * level gives false.
     */
    private boolean isNearRiverBiome(Level level, BlockPos pos) {
        if (level == null) {
            return false;
        }

        Holder<Biome> currentBiome = level.m_204166_(pos);
        
        if (currentBiome.m_203565_(RIVER_BIOME)) {
            return true;
        }

        // Check surrounding area
        for (int x = -BIOME_CHECK_RADIUS; x <= BIOME_CHECK_RADIUS; x++) {
            for (int z = -BIOME_CHECK_RADIUS; z <= BIOME_CHECK_RADIUS; z++) {
                BlockPos checkPos = pos.m_7918_(x, 0, z);
                Holder<Biome> biome = level.m_204166_(checkPos);
                if (biome.m_203565_(RIVER_BIOME)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Checks run in a fixed order: water, then river, then space. Progress only accumulates over
     * consecutive qualifying ticks. With bait, a catch takes 2000 ticks, about 100 seconds at 20
     * ticks per second. Without bait it takes 4000 ticks. Any failed check restarts the count from
     * 0. The method does nothing on the client or with a null level.
     */
    public static void serverTick(Level level, BlockPos pos, BlockState state, FishTrapBlockEntity blockEntity) {
        if (level == null || level.f_46443_) {
            return;
        }
        
        // Check if trap is in water - stop timer if not waterlogged
        if (!state.m_61143_(FishTrapBlock.WATERLOGGED)) {
            blockEntity.fishingTime = 0; // Reset timer when not in water
            return;
        }

        // Check if near river biome
        if (!blockEntity.isNearRiverBiome(level, pos)) {
            blockEntity.fishingTime = 0; // Reset timer when not near river
            return;
        }

        // Only check inventory space if in water and near river biome
        boolean hasSpace = false;
        // A slot has room when it is empty or its count is below that stack's own maximum.
        for (int i = 1; i < blockEntity.m_6643_(); i++) { // Start from slot 1, skip bait slot
            ItemStack stack = blockEntity.m_8020_(i);
            if (stack.m_41619_() || stack.m_41613_() < stack.m_41741_()) {
                hasSpace = true;
                break;
            }
        }
        
        if (!hasSpace) {
            blockEntity.fishingTime = 0; // Stop timer when full
            return;
        }

        // Increment fishing time for every tick (20 ticks per second)
        blockEntity.fishingTime++;
        // Marks the entity changed on every counting tick so the saved counter stays current.
        blockEntity.m_6596_();

        // Get bait from first slot
        ItemStack bait = blockEntity.m_8020_(0);
        // Any non-empty stack in slot 0 counts as bait and halves the required time.
        boolean hasBait = !bait.m_41619_();

        // Fishing time multiplier with bait inside
        int requiredTime = hasBait ? (BASE_FISHING_TIME / 2) : BASE_FISHING_TIME;

        // Generate fish when timer reaches threshold
        if (blockEntity.fishingTime >= requiredTime) {
            // The counter is reset before the catch is generated, so the next cycle starts at 0.
            blockEntity.fishingTime = 0;

            // Consume bait if available
            if (hasBait) {
                bait.m_41774_(1);
                // Writes the shrunk stack back through the container so the change is registered.
                blockEntity.m_6836_(0, bait);
            }

            // An empty result, from a missing level or an empty tag, adds nothing.
            ItemStack fish = blockEntity.getFishLoot();
            if (!fish.m_41619_()) {
                blockEntity.addFishToInventory(fish);
            }
            
            blockEntity.m_6596_();
        }
    }

    /**
     * Rebuilds the list of items in forge:raw_fishes from the item registry on each call. It picks
     * one uniformly with the level's random source. For example, four tagged items give an index
     * from 0 to 3, and the result is a stack of one.
     */
    private ItemStack getFishLoot() {
        if (f_58857_ == null) {
            return ItemStack.f_41583_;
        }

        // Get items from forge:raw_fishes tag
        List<Item> rawFishes = new ArrayList<>();
        for (Holder<Item> holder : 
                BuiltInRegistries.f_257033_.m_206058_(RAW_FISHES_TAG)) {
            rawFishes.add(holder.m_203334_());
        }

        if (rawFishes.isEmpty()) {
            // Fallback if tag is empty
            return ItemStack.f_41583_;
        }

        // Pick random fish from the tag
        int index = f_58857_.f_46441_.m_188503_(rawFishes.size());
        return new ItemStack(rawFishes.get(index));
    }

    /**
     * Scans slots 1 to 9 in order. The first empty slot gets a copy, or the first slot holding the
     * same item and tags that is below its maximum grows by one. Slots holding other items are
     * skipped, and if nothing qualifies, no slot changes.
     */
    private void addFishToInventory(ItemStack fish) {
        // Try to add to first available slot (skip slot 0 which is bait slot)
        for (int i = 1; i < this.m_6643_(); i++) {
            ItemStack stack = this.m_8020_(i);
            if (stack.m_41619_()) {
                this.m_6836_(i, fish.m_41777_());
                return;
            } else if (ItemStack.m_150942_(stack, fish) && 
                       stack.m_41613_() < stack.m_41741_()) {
                stack.m_41769_(1);
                this.m_6836_(i, stack);
                return;
            }
        }
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return this.getUpdatePacket();
    }
}
