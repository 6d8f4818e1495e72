// Stand-in for net.minecraft.world.level.block.state.properties.BlockStateProperties (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
    public static final BooleanProperty f_61366_ = BooleanProperty.m_61465_("up"); // UP
    public static final BooleanProperty f_61367_ = BooleanProperty.m_61465_("down"); // DOWN
    public static final BooleanProperty f_61368_ = BooleanProperty.m_61465_("north"); // NORTH
    public static final BooleanProperty f_61369_ = BooleanProperty.m_61465_("east"); // EAST
    public static final BooleanProperty f_61370_ = BooleanProperty.m_61465_("south"); // SOUTH
    public static final BooleanProperty f_61371_ = BooleanProperty.m_61465_("west"); // WEST
    public static final BooleanProperty f_61443_ = BooleanProperty.m_61465_("lit"); // LIT
    public static final BooleanProperty f_61446_ = BooleanProperty.m_61465_("open"); // OPEN
    public static final BooleanProperty f_61447_ = BooleanProperty.m_61465_("persistent"); // PERSISTENT
    public static final BooleanProperty f_61448_ = BooleanProperty.m_61465_("powered"); // POWERED
    public static final BooleanProperty f_61362_ = BooleanProperty.m_61465_("waterlogged"); // WATERLOGGED
    public static final BooleanProperty f_61435_ = BooleanProperty.m_61465_("hanging"); // HANGING
    public static final EnumProperty<Direction.Axis> f_61365_ = EnumProperty.m_61587_("axis", Direction.Axis.class); // AXIS
    public static final DirectionProperty f_61372_ = DirectionProperty.m_61546_("facing", Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST, Direction.UP, Direction.DOWN); // FACING
    public static final DirectionProperty f_61374_ = DirectionProperty.m_61546_("facing", Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST); // HORIZONTAL_FACING
    public static final EnumProperty<DoubleBlockHalf> f_61401_ = EnumProperty.m_61587_("half", DoubleBlockHalf.class); // DOUBLE_BLOCK_HALF
    public static final EnumProperty<Half> f_61402_ = EnumProperty.m_61587_("half", Half.class); // HALF
    public static final IntegerProperty f_61407_ = IntegerProperty.m_61631_("age", 0, 3); // AGE_3
    public static final IntegerProperty f_61414_ = IntegerProperty.m_61631_("distance", 1, 7); // DISTANCE
    public static final IntegerProperty f_61382_ = IntegerProperty.m_61631_("age", 0, 25); // AGE_25
    public static final IntegerProperty f_61387_ = IntegerProperty.m_61631_("stage", 0, 1); // STAGE
    public static final IntegerProperty f_61422_ = IntegerProperty.m_61631_("level", 0, 15); // LEVEL
    public static final IntegerProperty f_61423_ = IntegerProperty.m_61631_("moisture", 0, 7); // MOISTURE
    public static final IntegerProperty f_61417_ = IntegerProperty.m_61631_("layers", 1, 8); // LAYERS
    public static final IntegerProperty f_61390_ = IntegerProperty.m_61631_("rotation", 0, 15); // ROTATION_16
}
