// Stand-in for net.minecraft.world.level.block.entity.BlockEntityType (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.block.entity;

import com.mojang.datafixers.types.Type;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class BlockEntityType<T extends BlockEntity> {
    // vanilla types; their valid blocks are the vanilla blocks stood in
    public static final BlockEntityType<SignBlockEntity> f_58924_ = register("sign", Builder.m_155273_(SignBlockEntity::new)); // SIGN
    /**
     * Sign, hanging sign and campfire get no valid blocks here, so isValid is false for all their
     * states, whereas Minecraft lists its sign and campfire blocks.
     */
    public static final BlockEntityType<HangingSignBlockEntity> f_244529_ = register("hanging_sign", Builder.m_155273_(HangingSignBlockEntity::new)); // HANGING_SIGN
    public static final BlockEntityType<CampfireBlockEntity> f_58911_ = register("campfire", Builder.m_155273_(CampfireBlockEntity::new)); // CAMPFIRE
    public static final BlockEntityType<BeehiveBlockEntity> f_58912_ = register("beehive", Builder.m_155273_(BeehiveBlockEntity::new, Blocks.f_50717_)); // BEEHIVE

    private final Set<Block> validBlocks;

    public BlockEntityType(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks, @Nullable Type<?> dataType) {
        this.validBlocks = validBlocks; // blocks make their block entities themselves (EntityBlock.m_142194_)
    }

    private static <T extends BlockEntity> BlockEntityType<T> register(String id, Builder<T> b) {
        BlockEntityType<T> t = b.m_58966_(null);
        ((ForgeRegistry<BlockEntityType<?>>) ForgeRegistries.BLOCK_ENTITY_TYPES).register(id, t);
        return t;
    }

    public boolean m_155262_(BlockState state) { return validBlocks.contains(state.m_60734_()); } // isValid

    @FunctionalInterface
    public interface BlockEntitySupplier<T extends BlockEntity> {
        T m_155267_(BlockPos pos, BlockState state); // create
    }

    public static final class Builder<T extends BlockEntity> {
        private final BlockEntitySupplier<? extends T> factory;
        private final Set<Block> validBlocks;

        private Builder(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks) { this.factory = factory; this.validBlocks = validBlocks; }

        /**
         * Set.of throws on a block given twice, while Minecraft copies into an ImmutableSet, which
         * drops duplicates.
         */
        public static <T extends BlockEntity> Builder<T> m_155273_(BlockEntitySupplier<? extends T> factory, Block... blocks) { return new Builder<>(factory, Set.of(blocks)); } // of
        public BlockEntityType<T> m_58966_(@Nullable Type<?> dataType) { return new BlockEntityType<>(factory, validBlocks, dataType); } // build
    }
}
