/*
 * Handles right-clicks with the rope item in one of two modes. Clicking an existing RopeNodesBlock
 * runs a two-click selection stored in the stack's tag under "FirstNode": the first click records
 * a position, and the second builds a RopeConnection back to it if the two nodes differ and lie
 * within 15 blocks. On the side where f_46443_ is false, a new connection is added to
 * RopeConnectionManager. The dimension's list is then written into RopeSavedData, marked dirty,
 * and broadcast to every client with SyncRopeConnectionsPacket. Clicking any other block places a
 * fresh RopeNodesBlock against the clicked face when that spot qualifies.
 */
package net.lansaza.vietnamdelight.item;

import net.lansaza.vietnamdelight.block.RopeNodesBlock;
import net.lansaza.vietnamdelight.client.RopeRenderEvents;
import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.lansaza.vietnamdelight.network.ModNetworking;
import net.lansaza.vietnamdelight.network.SyncRopeConnectionsPacket;
import net.lansaza.vietnamdelight.rope.RopeConnection;
import net.lansaza.vietnamdelight.rope.RopeConnectionManager;
import net.lansaza.vietnamdelight.rope.RopeSavedData;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;

public class LanternRopeItem extends Item {

    public LanternRopeItem() {
        super(new Item.Properties()
                .m_41487_(64)
                .m_41497_(Rarity.COMMON));
    }

    @Override
    public InteractionResult m_6225_(UseOnContext ctx) {
        Level level = ctx.m_43725_();
        BlockPos pos = ctx.m_8083_();
        Player player = ctx.m_43723_();
        ItemStack stack = ctx.m_43722_();
        // This is the neighbor of the clicked block on the clicked face; only the placing branch
        // further down uses it.
        BlockPos placePos = pos.m_121945_(ctx.m_43719_());

        BlockState clickedState = level.m_8055_(pos);

        // --- Clicking a RopeNodesBlock ---
        if (clickedState.m_60734_() instanceof RopeNodesBlock) {
            // The selection lives on this item stack, so a different rope stack starts with no
            // first node.
            CompoundTag tag = stack.m_41784_();

            if (!tag.m_128441_("FirstNode")) {
                // The position is stored as a packed long from m_121878_ and is turned back into a
                // BlockPos with BlockPos.m_122022_ on the second click.
                tag.m_128356_("FirstNode", pos.m_121878_());
                if (player != null && !level.f_46443_) {
                    player.m_5661_(Component.m_237113_("First node selected").m_130940_(ChatFormatting.GREEN), true);
                }
                if (player != null && level.f_46443_) {
                    // The ghost preview uses a static field, so it is shared by the whole client
                    // rather than kept per stack.
                    RopeRenderEvents.ghostFirstNode = pos;
                }
            } else {
                BlockPos firstNode = BlockPos.m_122022_(tag.m_128454_("FirstNode"));

                // Clicking the same node twice builds nothing but still reaches the clearing step
                // below, so it acts as a cancel.
                if (!firstNode.equals(pos)) {
                    // Both ends pass through Vec3.m_82512_ in the same way, so only their offset
                    // matters. For example, nodes at (0,0,0) and (10,10,0) are about 14.14 apart
                    // and pass, while (11,11,0) gives about 15.56 and is rejected.
                    double dist = Vec3.m_82512_(firstNode).m_82554_(Vec3.m_82512_(pos));
                    if (dist > 15.0) {
                        if (player != null && !level.f_46443_) {
                            player.m_5661_(Component.m_237113_("Too far: a rope spans at most 15 blocks").m_130940_(ChatFormatting.GREEN), true);
                            player.m_5496_(SoundEvents.f_12507_, 1.0f, 1.0f);
                        }
                        // This returns before FirstNode is cleared, so the player can pick a
                        // nearer second node without selecting the first one again.
                        return InteractionResult.SUCCESS;
                    }

                    RopeConnection conn = new RopeConnection(firstNode, pos);
                    if (!level.f_46443_) {
                        // Only the side where f_46443_ is false registers the connection; the
                        // other side learns of it from the sync packet sent below.
                        RopeConnectionManager.addConnection(level, conn);

                        // Persist across restarts
                        if (level instanceof ServerLevel server) {
                            RopeSavedData saved = RopeSavedData.get(server);
                            // The saved data is replaced with the whole serialized list for this
                            // dimension rather than appended to, so after this call it matches the
                            // manager's state for the level.
                            saved.setData(
                                    RopeConnectionManager.serializeConnectionsForDimension(level)
                            );
                            saved.m_77762_(); // mark dirty to save
                        }

                        // Sync to clients
                        ModNetworking.CHANNEL.send(
                                PacketDistributor.ALL.noArg(),
                                new SyncRopeConnectionsPacket(level.m_46472_(), RopeConnectionManager.getConnections(level))
                        );
                    }

                    // One rope is used up per finished connection unless player.m_7500_() is true;
                    // a same-node cancel uses none.
                    if (player != null && !player.m_7500_()) stack.m_41774_(1);
                }

                // The selection is cleared on every second click that gets this far, whether or
                // not a connection was made.
                tag.m_128473_("FirstNode");
                if (player != null && level.f_46443_) RopeRenderEvents.ghostFirstNode = null;

            }

            // Clicks on a node return SUCCESS on both sides, even when nothing changed.
            return InteractionResult.SUCCESS;
        }

        // --- Placing a new RopeNodesBlock ---
        if (!level.f_46443_) {
            BlockState targetState = level.m_8055_(placePos);
            // Any target that satisfies neither m_60795_ nor m_247087_ leaves the item unused and
            // falls through to PASS.
            if (targetState.m_60795_() || targetState.m_247087_()) {
                Block nodes = VietnamDelightModBlocks.ROPE_NODES.get();
                // FACING takes the same direction that was used to offset placePos from the
                // clicked block.
                BlockState nodesState = nodes.m_49966_().m_61124_(
                        RopeNodesBlock.FACING,
                        ctx.m_43719_()
                );
                level.m_7731_(placePos, nodesState, 3);

                if (player != null && !player.m_7500_()) stack.m_41774_(1);

                if (player != null) {
                    player.m_5496_(
                            SoundEvents.f_12635_,
                            1.0f,
                            1.0f
                    );
                }

                return InteractionResult.SUCCESS;
            }
        }

        return InteractionResult.PASS;
    }
}
