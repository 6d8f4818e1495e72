package net.lansaza.vietnamdelight.block;

import java.util.List;

import net.lansaza.vietnamdelight.entity.JadeRabbitEntity;
import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.lansaza.vietnamdelight.init.VietnamDelightModEntities;
import net.lansaza.vietnamdelight.init.VietnamDelightModParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Wall-mounted flower that hangs on one side of a supporting block. FACING points away from that
 * support. During night ticks it may turn into a jade rabbit.
 */
public class BanyanFlowerBlock extends Block {
    public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
    private static final int MAX_JADE_RABBITS = 10; // Giới hạn số thỏ ngọc tối đa trong khu vực
    /**
     * The search box spans 2 × 32 = 64 blocks on each axis, centred on the flower.
     */
    private static final int SEARCH_RADIUS = 32; // Bán kính tìm kiếm thỏ ngọc (32 block = 2 chunk)

    public BanyanFlowerBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_278183_()
                .m_60918_(SoundType.f_271137_)
                .m_60966_()
                .m_60910_()
                .m_60955_()
                .m_60924_((bs, br, bp) -> false)
                .m_60977_());
        // With no other input, the default state faces NORTH.
        m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        return true;
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 0;
    }

    @Override
    public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }

    // Hitbox cho từng mặt
    private static final VoxelShape SHAPE_DOWN = m_49796_(0.0, 15.0, 0.0, 16.0, 16.0, 16.0);
    private static final VoxelShape SHAPE_UP = m_49796_(0.0, 0.0, 0.0, 16.0, 1.0, 16.0);
    private static final VoxelShape SHAPE_NORTH = m_49796_(0.0, 0.0, 15.0, 16.0, 16.0, 16.0);
    private static final VoxelShape SHAPE_SOUTH = m_49796_(0.0, 0.0, 0.0, 16.0, 16.0, 1.0);
    private static final VoxelShape SHAPE_WEST = m_49796_(15.0, 0.0, 0.0, 16.0, 16.0, 16.0);
    private static final VoxelShape SHAPE_EAST = m_49796_(0.0, 0.0, 0.0, 1.0, 16.0, 16.0);

    /**
     * Each shape is a one-pixel slab on the side opposite FACING, e.g. NORTH uses z 15–16. That is
     * the side canAttachTo checks for support.
     */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        Direction dir = state.m_61143_(FACING);
        if (dir == Direction.NORTH) return SHAPE_NORTH;
        if (dir == Direction.EAST) return SHAPE_EAST;
        if (dir == Direction.WEST) return SHAPE_WEST;
        if (dir == Direction.UP) return SHAPE_UP;
        if (dir == Direction.DOWN) return SHAPE_DOWN;
        // SOUTH is the fall-through, so any direction not matched above gets SHAPE_SOUTH.
        return SHAPE_SOUTH;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(new Property<?>[] {FACING});
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        Direction facing = context.m_43719_();
        BlockPos pos = context.m_8083_();
        Level level = context.m_43725_();
        // The clicked face is preferred. Otherwise every direction is tried in Direction.values()
        // order, and the first supported one wins.
        if (canAttachTo(level, pos, facing)) {
            return m_49966_().m_61124_(FACING, facing);
        }
        for (Direction dir : Direction.values()) {
            if (canAttachTo(level, pos, dir)) {
                return m_49966_().m_61124_(FACING, dir);
            }
        }
        // Null means no side offers support, so placement is refused.
        return null;
    }

    private boolean canAttachTo(Level level, BlockPos pos, Direction facing) {
        BlockPos attachPos = pos.m_121945_(facing.m_122424_());
        BlockState attachState = level.m_8055_(attachPos);
        // A sturdy face or any leaves block is accepted, so the flower also holds on leaves that
        // are not sturdy.
        if (attachState.m_60783_(level, attachPos, facing)) return true;
        if (attachState.m_60734_() instanceof LeavesBlock) return true;
        if (attachState.m_60713_(VietnamDelightModBlocks.BANYAN_LEAVES.get()) || attachState.m_60713_(VietnamDelightModBlocks.FLOWERING_BANYAN_LEAVES.get())) return true;
        return false;
    }

    @Override
    public void m_6861_(BlockState blockstate, Level world, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean moving) {
        // When support is lost, the block is removed without drops.
        if (!this.canSurvive(blockstate, world, pos)) {
            world.m_46961_(pos, false);
        }
    }

    public boolean canSurvive(BlockState state, Level world, BlockPos pos) {
        Direction facing = state.m_61143_(FACING);
        return canAttachTo(world, pos, facing);
    }

    // ===== LOGIC SPAWN THỎ NGỌC (JADE RABBIT) =====
    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Kiểm tra điều kiện đêm (thời gian trong game)
        long dayTime = level.m_46468_() % 24000L;
        // Night window is 13000–23000 inclusive after the modulo. For example, 37000 % 24000 =
        // 13000 counts as night.
        if (dayTime >= 13000 && dayTime <= 23000) {
            // Cơ hội spawn thỏ ngọc 10% (0.1F)
            if (random.m_188501_() < 0.1F && canSpawnJadeRabbit(level, pos)) {
                // Thử spawn thỏ rồi phá cây
                spawnJadeRabbit(level, pos, random);
                // The flower is removed whenever the roll and the cap pass, even if
                // spawnJadeRabbit returns without adding a rabbit.
                destroyFlowerWithParticles(level, pos);
            }
        }
    }

    /**
     * Kiểm tra xem có thể spawn thêm thỏ ngọc không
     * Giợi hạn số lượng thỏ ngọc trong khu vực để tránh spam
     */
    private boolean canSpawnJadeRabbit(ServerLevel level, BlockPos pos) {
        // Bounds use the block's corner coordinates, so the box reaches 32 blocks below the corner
        // and 32 above it.
        AABB searchArea = new AABB(
            pos.m_123341_() - SEARCH_RADIUS,
            pos.m_123342_() - SEARCH_RADIUS,
            pos.m_123343_() - SEARCH_RADIUS,
            pos.m_123341_() + SEARCH_RADIUS,
            pos.m_123342_() + SEARCH_RADIUS,
            pos.m_123343_() + SEARCH_RADIUS
        );

        try {
            List<JadeRabbitEntity> existingRabbits = 
                level.m_45976_(JadeRabbitEntity.class, searchArea);
            // The cap is strict. With 9 rabbits nearby one more may spawn; with 10 none can.
            return existingRabbits.size() < MAX_JADE_RABBITS;
        } catch (Exception e) {
            // Nếu có lỗi, cho phép spawn để tránh crash
            return true;
        }
    }

    /**
     * Spawn thỏ ngọc ở vị trí an toàn dưới gốc hoa
     * Chỉ spawn khi hoa còn gắn với lá đa
     */
    private void spawnJadeRabbit(ServerLevel level, BlockPos flowerPos, RandomSource random) {
        // Kiểm tra kỹ gốc hoa có cây không
        BlockState flowerState = level.m_8055_(flowerPos);
        // FACING is read from the current state at flowerPos, and support is looked up opposite
        // it, the same way canAttachTo does.
        Direction facing = flowerState.m_61143_(FACING);
        BlockPos attachedPos = flowerPos.m_121945_(facing.m_122424_());
        BlockState attachedBlock = level.m_8055_(attachedPos);
        
        // Đảm bảo gốc hoa còn gắn với cây trước khi spawn thỏ
        if (!attachedBlock.m_60713_(VietnamDelightModBlocks.BANYAN_LEAVES.get()) && 
            !attachedBlock.m_60713_(VietnamDelightModBlocks.FLOWERING_BANYAN_LEAVES.get())) {
            // This is stricter than canAttachTo. Only banyan leaves allow a spawn, even though
            // other leaves or sturdy blocks keep the flower in place.
            return; // Nếu không còn cây đỡ thì không spawn
        }
        
        // Tìm mặt đất ngay dưới gốc hoa
        BlockPos groundPos = findGroundBelow(level, flowerPos);
        // The rabbit goes one block above the first qualifying block found in the flower's own
        // column. That cell and the one above it must be air.
        if (groundPos != null && isSafeSpawnPosition(level, groundPos.m_7494_())) {
            try {
                JadeRabbitEntity jadeRabbit = 
                    new JadeRabbitEntity(
                        VietnamDelightModEntities.JADE_RABBIT.get(), 
                        level
                    );
                
                if (jadeRabbit != null) {
                    BlockPos spawnPos = groundPos.m_7494_();
                    // Đặt thỏ vào giữa block phía trên mặt đất
                    jadeRabbit.m_6034_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5);
                    level.m_7967_(jadeRabbit);
                }
            } catch (Exception e) {
                // Bỏ qua lỗi spawn
            }
        }
    }

    /**
     * Đếm số lượng thỏ ngọc trong khu vực xung quanh
     * Trả về 0 nếu có lỗi
     */
    private int countJadeRabbitsInArea(ServerLevel level, BlockPos pos) {
        AABB searchArea = new AABB(
            pos.m_123341_() - SEARCH_RADIUS,
            pos.m_123342_() - SEARCH_RADIUS,
            pos.m_123343_() - SEARCH_RADIUS,
            pos.m_123341_() + SEARCH_RADIUS,
            pos.m_123342_() + SEARCH_RADIUS,
            pos.m_123343_() + SEARCH_RADIUS
        );

        try {
            List<JadeRabbitEntity> existingRabbits = 
                level.m_45976_(JadeRabbitEntity.class, searchArea);
            return existingRabbits.size();
        } catch (Exception e) {
            return 0; // Nếu có lỗi, trả về 0
        }
    }


    /**
     * Tìm vị trí đất dưới gốc hoa để spawn thỏ
     * Bắt đầu từ gốc hoa và đi xuống; trả về null nếu không tìm thấy
     */
    private BlockPos findGroundBelow(ServerLevel level, BlockPos startPos) {
        // Bắt đầu từ gốc hoa và đi xuống để tìm đất đầu tiên
        for (int y = startPos.m_123342_(); y >= level.m_141937_(); y--) {
            // The scan starts at the flower's own y and runs down to and including
            // level.m_141937_(). If nothing qualifies, it returns null.
            BlockPos checkPos = new BlockPos(startPos.m_123341_(), y, startPos.m_123343_());
            BlockState state = level.m_8055_(checkPos);
            // Tìm block có thể đỡ được (block solid)
            if (state.m_60783_(level, checkPos, Direction.UP) && !state.m_60795_()) {
                return checkPos;
            }
        }
        // Không tìm thấy đất
        return null;
    }

    /**
     * Kiểm tra xem vị trí spawn có an toàn không (2 block trống và có đất dưới chân)
     */
    private boolean isSafeSpawnPosition(ServerLevel level, BlockPos pos) {
        // Kiểm tra vị trí spawn (2 block không gian trống cho thỏ)
        if (level.m_8055_(pos).m_60795_() && level.m_8055_(pos.m_7494_()).m_60795_()) {
            // Kiểm tra có đất dưới chân không
            BlockState below = level.m_8055_(pos.m_7495_());
            // groundPos already passed this same test in findGroundBelow, so on that path only the
            // air checks can fail.
            if (!below.m_60783_(level, pos.m_7495_(), Direction.UP)) {
                return false; // Không có đất dưới chân, không spawn được
            }
            return true;
        }
        return false;
    }

    /**
     * Phá cây hoa với particle (không drop item)
     */
    private void destroyFlowerWithParticles(ServerLevel level, BlockPos pos) {
        // Spawn particle hoa nếu có
        try {
            if (VietnamDelightModParticleTypes.JADE_DROP != null) {
                for (int i = 0; i < 8; i++) {
                    // Each offset is 0.5 ± 0.4, which keeps the 8 particles inside the block.
                    double x = pos.m_123341_() + 0.5 + (level.f_46441_.m_188500_() - 0.5) * 0.8;
                    double y = pos.m_123342_() + 0.5 + (level.f_46441_.m_188500_() - 0.5) * 0.8;
                    double z = pos.m_123343_() + 0.5 + (level.f_46441_.m_188500_() - 0.5) * 0.8;
                    // Horizontal speed is within ±0.1; vertical speed is 0 to 0.1, so particles
                    // never start downward.
                    double velX = (level.f_46441_.m_188500_() - 0.5) * 0.2;
                    double velY = level.f_46441_.m_188500_() * 0.1;
                    double velZ = (level.f_46441_.m_188500_() - 0.5) * 0.2;
                    level.m_8767_(
                        VietnamDelightModParticleTypes.JADE_DROP.get(),
                        x, y, z, 1, velX, velY, velZ, 0
                    );
                }
            } else {
                // Nếu không có particle tùy chỉnh, dùng particle mặc định
                level.m_8767_(
                    ParticleTypes.f_123748_,
                    pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                    5, 0.3, 0.3, 0.3, 0
                );
            }
        } catch (Exception e) {
            // Nếu có lỗi particle, dùng particle mặc định
            level.m_8767_(
                ParticleTypes.f_123748_,
                pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                5, 0.3, 0.3, 0.3, 0
            );
        }
        // Xóa block (không drop item)
        level.m_46961_(pos, false);
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rot) {
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
        return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
    }

    /**
     * Spreads fire faster than the roots, which use 15 against the same flammability of 100.
     */
    public int getFireSpreadSpeed(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return 60;
    }

    public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return 100;
    }

}
