// Stand-in for net.minecraft.world.item.context.BlockPlaceContext (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.item.context;

import java.util.Arrays;
import java.util.Comparator;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class BlockPlaceContext extends UseOnContext {
    private final BlockPos relativePos;
    protected boolean f_43628_; // replaceClicked

    public BlockPlaceContext(UseOnContext c) { this(c.m_43725_(), c.m_43723_(), c.m_43724_(), c.m_43722_(), c.m_43718_()); }

    public BlockPlaceContext(Level level, @Nullable Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        super(level, player, hand, stack, hit);
        relativePos = hit.m_82425_().m_121945_(hit.m_82434_());
        f_43628_ = level.m_8055_(hit.m_82425_()).m_60629_(this);
    }

    @Override public BlockPos m_8083_() { return f_43628_ ? super.m_8083_() : relativePos; } // getClickedPos
    public boolean m_7059_() { return f_43628_ || m_43725_().m_8055_(m_8083_()).m_60629_(this); } // canPlace

    public Direction[] m_6232_() { // getNearestLookingDirections: by the player's look, the face opposite the clicked one first
        Vec3 look = m_43723_().m_20154_();
        Direction[] d = Direction.values().clone();
        Arrays.sort(d, Comparator.comparingDouble(x -> -(x.m_122429_() * look.f_82479_ + x.m_122430_() * look.f_82480_ + x.m_122431_() * look.f_82481_)));
        if (f_43628_) return d;
        Direction opp = m_43719_().m_122424_();
        int i = 0;
        while (i < d.length && d[i] != opp) i++;
        if (i > 0) { System.arraycopy(d, 0, d, 1, i); d[0] = opp; }
        return d;
    }
}
