/*
 * Stores rope data for one server level: a raw tag, which RopeConnectionManager.sync fills with
 * the serialized connection list, plus a set of rope-node positions mirrored into that tag under
 * RopeNodes. Each change to the node set rewrites the RopeNodes list and calls m_77762_. m_7176_
 * copies the raw tag out with the node list refreshed.
 */
package net.lansaza.vietnamdelight.rope;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public class RopeSavedData extends SavedData {
    public static final String DATA_NAME = "vietnam_delight_rope_data";
    private CompoundTag data = new CompoundTag();
    // Fast lookup set of unique placed rope-node positions
    private final Set<BlockPos> ropeNodes = new HashSet<>();

    public static RopeSavedData create() {
        return new RopeSavedData();
    }

    public static RopeSavedData load(CompoundTag tag) {
        RopeSavedData saved = new RopeSavedData();
        // The tag is copied with m_6426_ and the node set is rebuilt from it, so the set and the
        // RopeNodes list start out equal.
        saved.data = tag.m_6426_();
        // Parse eager set
        saved.parseNodesFromRawData();
        return saved;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        // Merge stored data into tag.
        if (data != null && !data.m_128456_()) {
            tag.m_128391_(data);
        }
        // Serialize eager set into "RopeNodes" key
        serializeNodesToRawData();
        // ensure RopeNodes key present
        tag.m_128365_("RopeNodes", data.m_128437_("RopeNodes", 10));
        return tag;
    }

    public void setData(CompoundTag t) {
        this.data = t == null ? new CompoundTag() : t.m_6426_();
        // Refresh eager set from the new data, or keep it when the new data carries no node list
        if (this.data.m_128441_("RopeNodes")) parseNodesFromRawData(); else serializeNodesToRawData();
        m_77762_();
    }

    public CompoundTag getData() {
        return data;
    }

    // --- node set access
    public void addNode(BlockPos pos) {
        if (pos == null) return;
        // Duplicate positions leave the set unchanged, so nothing is reserialized or marked;
        // removeNode behaves the same for absent positions.
        if (ropeNodes.add(pos)) {
            serializeNodesToRawData();
            m_77762_();
        }
    }

    public void removeNode(BlockPos pos) {
        if (pos == null) return;
        if (ropeNodes.remove(pos)) {
            serializeNodesToRawData();
            m_77762_();
        }
    }

    public boolean hasNode(BlockPos pos) {
        return ropeNodes.contains(pos);
    }

    public Set<BlockPos> getAllNodes() {
        // Returns the live set; changing it directly skips the reserialization that addNode and
        // removeNode perform.
        return ropeNodes;
    }

    // --- helpers ---
    private void parseNodesFromRawData() {
        ropeNodes.clear();
        if (data == null) return;
        if (data.m_128441_("RopeNodes")) {
            ListTag list = data.m_128437_("RopeNodes", 10);
            for (int i = 0; i < list.size(); i++) {
                CompoundTag n = list.m_128728_(i);
                ropeNodes.add(new BlockPos(n.m_128451_("x"), n.m_128451_("y"), n.m_128451_("z")));
            }
        }
    }

    private void serializeNodesToRawData() {
        if (data == null) data = new CompoundTag();
        ListTag list = new ListTag();
        for (BlockPos pos : ropeNodes) {
            CompoundTag n = new CompoundTag();
            n.m_128405_("x", pos.m_123341_());
            n.m_128405_("y", pos.m_123342_());
            n.m_128405_("z", pos.m_123343_());
            list.add(n);
        }
        data.m_128365_("RopeNodes", list);
    }

    public static RopeSavedData get(ServerLevel level) {
        return level.m_8895_().m_164861_(RopeSavedData::load, RopeSavedData::create, DATA_NAME);
    }
}
