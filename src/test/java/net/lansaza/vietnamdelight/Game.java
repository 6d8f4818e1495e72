package net.lansaza.vietnamdelight;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.StandInLauncher;

/** The game's part in the tests: a world opened through the launcher, a player in it, and the server's use paths. */
final class Game {
    /**
     * Instantiation is blocked because the class only groups static helpers.
     */
    private Game() {}

    static ServerLevel world() {
        return StandInLauncher.openWorld();
    }

    static ServerPlayer player(ServerLevel level) {
        ServerPlayer player = new ServerPlayer(level, "tester");
        level.m_7967_(player);
        return player;
    }

    /** A right-click on a block face with this stack in the main hand, as the server handles it: the block's use first (unless sneaking with an item), then the item's. */
    static InteractionResult useOn(ServerPlayer player, ItemStack stack, BlockPos pos, Direction face) {
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(pos), face, pos, false);
        BlockState state = player.m_9236_().m_8055_(pos);
        // A sneaking player holding a non-empty stack skips the block's own use. A sneaking player
        // with an empty hand still reaches the block.
        if (!(player.m_6144_() && !stack.m_41619_())) {
            InteractionResult result = state.m_60664_(player.m_9236_(), player, InteractionHand.MAIN_HAND, hit);
            // A block result that passes this check ends the click, and the item never gets its
            // turn.
            if (result.m_19077_()) return result;
        }
        // An empty stack has no use of its own, so the click passes.
        return stack.m_41619_() ? InteractionResult.PASS : stack.m_41661_(new UseOnContext(player, InteractionHand.MAIN_HAND, hit));
    }

    /**
     * Each pass forces one random tick at pos, so count is a number of tries, not a number of
     * growth stages.
     */
    static void randomTicks(ServerLevel level, BlockPos pos, int count) {
        for (int i = 0; i < count; i++) level.randomTickAt(pos);
    }

    /**
     * Use these whole-world ticks for scheduled ticks and falling blocks. The tests run them after
     * the random ticks to let those happen.
     */
    static void ticks(ServerLevel level, int count) {
        for (int i = 0; i < count; i++) level.tick();
    }
}
