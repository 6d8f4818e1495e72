/*
 * Lets players hang lanterns on rope connections and take them down again, reacting to right-click
 * events. Both handlers walk the player's look ray in fixed steps to find the closest connection,
 * then pick a point on that rope nearest the ray. Placing runs only on the server. For removal,
 * the client sends a request packet, and the server-side path removes the nearest lantern and
 * drops it as an item. After either change, every connection in the level is sent to all clients
 * and written to the dimension's saved data.
 */
package net.lansaza.vietnamdelight;

import java.util.List;

import net.lansaza.vietnamdelight.network.ModNetworking;
import net.lansaza.vietnamdelight.network.RemoveLanternPacket;
import net.lansaza.vietnamdelight.network.SyncRopeConnectionsPacket;
import net.lansaza.vietnamdelight.rope.RopeConnection;
import net.lansaza.vietnamdelight.rope.RopeConnectionManager;
import net.lansaza.vietnamdelight.rope.RopeSavedData;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LanternBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = "vietnam_delight")
public class LanternAttachEvents {

    // Sample along the player's look ray and find the nearest rope connection near the sampled points
    private static RopeConnection findConnectionAlongRay(Player player, Level level, double maxLookDist, double stepSize, double maxPerpDist) {
        Vec3 eye = player.m_20299_(1.0f);
        Vec3 look = player.m_20154_();
        RopeConnection best = null;
        double bestDist = Double.MAX_VALUE;
        // The int cast truncates the step count: 6.0 / 0.15 gives about 40, so points from the eye
        // out to about 6 blocks are tested.
        int steps = (int) (maxLookDist / stepSize);
        for (int i = 0; i <= steps; i++) {
            Vec3 p = eye.m_82520_(look.f_82479_ * i * stepSize, look.f_82480_ * i * stepSize, look.f_82481_ * i * stepSize);
            // A null result means no rope lies within maxPerpDist of this sample point, so the
            // point is skipped.
            RopeConnection c = RopeConnectionManager.findNearest(level, p, maxPerpDist);
            if (c != null) {
                double nearestT = c.getNearestT(p);
                Vec3 closest = c.getPoint(nearestT);
                // Distance from the sample point to its closest point on the rope; across all
                // samples, the connection with the smallest such distance wins.
                double d = p.m_82554_(closest);
                if (d < bestDist) {
                    bestDist = d;
                    best = c;
                }
            }
        }
        return best;
    }

    @SubscribeEvent
    public static void onRightClick(PlayerInteractEvent.RightClickItem event) {
        Player player = event.getEntity();
        Level level = player.m_9236_();
        ItemStack held = event.getItemStack();
        if (!(held.m_41720_() instanceof BlockItem)) return;
        Block block = ((BlockItem) held.m_41720_()).m_40614_();
        if (!(block instanceof LanternBlock)) return; // only allow lanterns

        // The client stops here, so only the server changes rope state and broadcasts it.
        if (level.f_46443_) return;

    // Sample along the look ray for a rope
    double maxLookDist = 6.0;
    double stepSize = 0.15;
    double maxPerpDist = 0.6;
    RopeConnection nearest = findConnectionAlongRay(player, level, maxLookDist, stepSize, maxPerpDist);
    if (nearest == null) return;

        // Compute approximate t by projecting the point of the look ray nearest the rope onto the connection
        Vec3 eye = player.m_20299_(1.0f);
        Vec3 look = player.m_20154_();
        Vec3 sample = eye;
        // Starts at the eye and keeps the ray point with the smallest distance to the chosen rope;
        // the strict comparison keeps the earlier point on ties. Repeated addition of 0.15 can
        // drift, so whether the point at exactly 6.0 is tested depends on rounding.
        for (double d = stepSize; d <= maxLookDist; d += stepSize) if (nearest.distanceTo(eye.m_82549_(look.m_82490_(d))) < nearest.distanceTo(sample)) sample = eye.m_82549_(look.m_82490_(d));
        // t is the rope parameter nearest that ray point, and it becomes the lantern's position
        // along the rope.
        double t = nearest.getNearestT(sample);

        // Create block state for the lantern
        BlockState state = block.m_49966_();
        double weight = 1.0;
        int tcount = 16;

        // A false result is reported to the player as being too close to another lantern, and the
        // item is kept.
        if (nearest.addLantern((float) t, state, weight, tcount)) {
            // consume item if not creative
            if (!player.m_7500_()) {
                held.m_41774_(1);
            }

            // Sync to all clients and persist
            List<RopeConnection> conns = RopeConnectionManager.getConnections(level);
            SyncRopeConnectionsPacket pkt = new SyncRopeConnectionsPacket(level.m_46472_(), conns);
            // The packet carries the dimension key and the full connection list, not just the
            // changed rope.
            ModNetworking.CHANNEL.send(PacketDistributor.ALL.noArg(), pkt);
            if (level instanceof ServerLevel srv) {
                RopeSavedData saved = RopeSavedData.get(srv);
                saved.setData(RopeConnectionManager.serializeConnectionsForDimension(level));
                // Marks the saved data as changed so the newly serialized connections are written
                // out.
                saved.m_77762_();
            }
            player.m_5661_(Component.m_237113_("Lantern placed").m_130940_(ChatFormatting.GREEN), true);
            // Cancelling with a SUCCESS result stops the normal use of the held lantern item from
            // also running.
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.SUCCESS);
        } else {
            player.m_5661_(Component.m_237113_("Too close to another lantern").m_130940_(ChatFormatting.RED), true);
        }
    }

    // Right-click with empty hand to remove a lantern
    @SubscribeEvent
    public static void onRightClickEmpty(PlayerInteractEvent.RightClickEmpty event) {
        Player player = event.getEntity();
        Level level = player.m_9236_();
        if (level == null) return;
        // The main-hand item is checked whatever hand fired the event, so both firings pass or
        // fail together.
        ItemStack held = player.m_21205_();
        if (!held.m_41619_()) return; // only when hand empty
        if (level.f_46443_) { // the event fires on the client alone, once for each empty hand: the server removes the lantern
            // Only the main-hand firing sends the packet, so one click makes one removal request.
            if (event.getHand() == InteractionHand.MAIN_HAND) ModNetworking.CHANNEL.sendToServer(new RemoveLanternPacket());
            return;
        }

        double maxLookDist = 6.0;
        double stepSize = 0.15;
        double maxPerpDist = 0.6;
        RopeConnection nearest = findConnectionAlongRay(player, level, maxLookDist, stepSize, maxPerpDist);
        if (nearest == null) return;
        Vec3 eye = player.m_20299_(1.0f);
        Vec3 look = player.m_20154_();
        Vec3 sample = eye;
        for (double d = stepSize; d <= maxLookDist; d += stepSize) if (nearest.distanceTo(eye.m_82549_(look.m_82490_(d))) < nearest.distanceTo(sample)) sample = eye.m_82549_(look.m_82490_(d));
        // Looks for a lantern within 0.6 of the chosen ray point; -1 means none is near enough,
        // and nothing changes.
        int idx = nearest.findNearestLanternIndex(sample, 0.6);
        if (idx == -1) return;

        // remove and drop item
        BlockState removed = nearest.removeLanternAt(idx);
        if (removed != null) {
            // The removed lantern's block drops as one item at the player's block position, not at
            // the rope.
            Block.m_49840_(level, player.m_20183_(), new ItemStack(removed.m_60734_()));
        }

        // Sync to all clients and persist
        List<RopeConnection> conns = RopeConnectionManager.getConnections(level);
        SyncRopeConnectionsPacket pkt = new SyncRopeConnectionsPacket(level.m_46472_(), conns);
        ModNetworking.CHANNEL.send(PacketDistributor.ALL.noArg(), pkt);
        if (level instanceof ServerLevel srv) {
            RopeSavedData saved = RopeSavedData.get(srv);
            saved.setData(RopeConnectionManager.serializeConnectionsForDimension(level));
            saved.m_77762_();
        }
        player.m_5661_(Component.m_237113_("Lantern removed").m_130940_(ChatFormatting.YELLOW), true);
        // Only the result is set here; unlike placement, the event is not cancelled.
        event.setCancellationResult(InteractionResult.SUCCESS);
    }
}
