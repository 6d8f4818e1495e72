/*
 * Defines a rope anchor block with a six-way FACING property, a small box shape lying against one
 * face, and a RopeNodesBlockEntity. Its main logic runs when the block is replaced by a different
 * block. Every RopeConnection touching this position is collected, and rope and lantern items are
 * dropped. Those connections are then removed from the list returned by RopeConnectionManager, and
 * that list is broadcast to all clients in a SyncRopeConnectionsPacket. Finally the dimension's
 * connections are re-serialized into RopeSavedData. Placement, rotation and mirroring only rewrite
 * FACING, and block events and menu lookups are forwarded to the block entity.
 */
package net.lansaza.vietnamdelight.block;

import java.util.ArrayList;
import java.util.List;

import net.lansaza.vietnamdelight.block.entity.RopeNodesBlockEntity;
import net.lansaza.vietnamdelight.init.VietnamDelightModItems;
import net.lansaza.vietnamdelight.network.ModNetworking;
import net.lansaza.vietnamdelight.network.SyncRopeConnectionsPacket;
import net.lansaza.vietnamdelight.rope.RopeConnection;
import net.lansaza.vietnamdelight.rope.RopeConnectionManager;
import net.lansaza.vietnamdelight.rope.RopeSavedData;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.PacketDistributor;

public class RopeNodesBlock extends Block implements EntityBlock {
    /**
     * The switch in the shape method handles all six directions, including UP and DOWN; NORTH is
     * the default set in the constructor.
     */
    public static final DirectionProperty FACING = DirectionalBlock.f_52588_;

    public RopeNodesBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_280658_(NoteBlockInstrument.BASEDRUM)
                .m_60918_(SoundType.f_56762_)
                .m_60913_(0.f, 1f)
                .m_60955_()
                .m_60924_((bs, br, bp) -> false));
        // Starts every block at FACING NORTH; placement replaces it with the context's direction.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));

    }

    /**
     * Each case is a 6x6x2 pixel box centered on the other two axes, lying against the face
     * opposite FACING: NORTH sits at z 14..16 (the south side), UP sits at y 0..2 (the bottom).
     */
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        VoxelShape voxelshape;
        switch (state.m_61143_(FACING)) {
            case NORTH -> voxelshape = m_49796_(5.0, 5.0, 14.0, 11.0, 11.0, 16.0);
            case EAST -> voxelshape = m_49796_(0.0, 5.0, 5.0, 2.0, 11.0, 11.0);
            case WEST -> voxelshape = m_49796_(14.0, 5.0, 5.0, 16.0, 11.0, 11.0);
            case UP -> voxelshape = m_49796_(5.0, 0.0, 5.0, 11.0, 2.0, 11.0);
            case DOWN -> voxelshape = m_49796_(5.0, 14.0, 5.0, 11.0, 16.0, 11.0);
            // Reached only by SOUTH, since the other five directions have their own cases; the box
            // lies at z 0..2.
            default -> voxelshape = m_49796_(5.0, 5.0, 0.0, 11.0, 11.0, 2.0);
        }
        return voxelshape;
    }

    @Override
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        return new RopeNodesBlockEntity(blockPos, blockState);
    }


    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }


    /**
     * Runs the rope cleanup only when level.f_46443_ is false and the block type changes; the
     * superclass call happens first in every case.
     */
    public void m_6810_(BlockState oldState, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        super.m_6810_(oldState, level, pos, newState, isMoving);
        if (!level.f_46443_) {
            // A state change that keeps the same block, such as a new FACING, must not break the
            // attached ropes or drop items.
            if (oldState.m_60734_() != newState.m_60734_()) {
                List<RopeConnection> conns = RopeConnectionManager.getConnections(level);
                // Matches are gathered first and removed in a later loop, so conns is not modified
                // while it is being iterated.
                List<RopeConnection> toRemove = new ArrayList<>();
                for (RopeConnection c : conns) {
                    if (c.nodeA.equals(pos) || c.nodeB.equals(pos)) {
                        toRemove.add(c);
                    }
                }
                // Drops one rope for the node itself plus one per attached connection: a node with
                // 3 connections drops 4 LANTERN_ROPE items, and a node with none drops 1.
                int baseDrops = 1;
                int extraDrops = toRemove.size();
                int totalDrops = baseDrops + extraDrops;
                for (int i = 0; i < totalDrops; i++) {
                    Block.m_49840_(level, pos, new ItemStack(VietnamDelightModItems.LANTERN_ROPE.get()));
                }
                for (RopeConnection c : toRemove) {
                    // Each lantern hung on a removed connection drops as an item of its block at
                    // this node's position; null entries, null states and null blocks are skipped.
                    for (RopeConnection.LanternEntry le : c.lanterns) {
                        if (le != null && le.state != null && le.state.m_60734_() != null) {
                            Block.m_49840_(level, pos, new ItemStack(le.state.m_60734_()));
                        }
                    }
                    // The removals are made on the same list that is then sent in the packet.
                    conns.remove(c);
                }
                // The packet is tagged with level.m_46472_() and goes to every player through
                // PacketDistributor.ALL, not only those near the node.
                SyncRopeConnectionsPacket packet = new SyncRopeConnectionsPacket(level.m_46472_(), conns);
                ModNetworking.CHANNEL.send(PacketDistributor.ALL.noArg(), packet);
                // Stores the serialized connections for this dimension in RopeSavedData, then
                // calls m_77762_ on it.
                if (level instanceof ServerLevel server) {
                    RopeSavedData saved = RopeSavedData.get(server);
                    saved.setData(RopeConnectionManager.serializeConnectionsForDimension(level));
                    saved.m_77762_();
                }
            }
        }
    }


    /**
     * Picking this block yields the rope item, not a block item.
     */
    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
        return new ItemStack(VietnamDelightModItems.LANTERN_ROPE.get());
    }

    /**
     * FACING comes straight from context.m_43719_(); no other property is set.
     */
    public BlockState m_5573_(BlockPlaceContext context) {
        return m_49966_().m_61124_(FACING, context.m_43719_());
    }

    /**
     * Rotates only FACING; no other property is touched.
     */
    public BlockState m_6843_(BlockState state, Rotation rot) {
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
        return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
    }

    /**
     * Returns the block entity as the menu provider only when it implements MenuProvider,
     * otherwise null.
     */
    public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
        BlockEntity tileEntity = worldIn.m_7702_(pos);
        return tileEntity instanceof MenuProvider ? (MenuProvider)tileEntity : null;
    }

    /**
     * The superclass result is ignored; the answer comes from the block entity, or false when none
     * exists at pos.
     */
    public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
        super.m_8133_(state, world, pos, eventID, eventParam);
        BlockEntity blockEntity = world.m_7702_(pos);
        return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
    }

}
