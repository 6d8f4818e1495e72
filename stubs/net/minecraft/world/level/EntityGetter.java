// Stand-in for net.minecraft.world.level.EntityGetter (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public interface EntityGetter {
    <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter); // getEntitiesOfClass
    List<? extends Player> m_6907_(); // players

    default <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> !e.m_5833_()); } // getEntitiesOfClass

    /**
     * In this stub, true lets creative players count; in Minecraft, true excludes creative players
     * as well as spectators.
     */
    @Nullable
    default Player m_45924_(double x, double y, double z, double maxDist, boolean creativePlayers) { // getNearestPlayer
        Player best = null;
        double bestD = -1;
        for (Player p : m_6907_()) {
            if (p.m_5833_() || (!creativePlayers && p.m_7500_()) || !p.m_6084_()) continue;
            double d = p.m_20275_(x, y, z);
            if ((maxDist < 0 || d < maxDist * maxDist) && (bestD < 0 || d < bestD)) { best = p; bestD = d; }
        }
        return best;
    }
}
