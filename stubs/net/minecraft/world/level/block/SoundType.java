// Stand-in for net.minecraft.world.level.block.SoundType (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SoundType {
    public static final SoundType f_56736_ = new SoundType("wood"); // WOOD
    public static final SoundType f_56739_ = new SoundType("gravel"); // GRAVEL
    public static final SoundType f_56740_ = new SoundType("grass"); // GRASS
    public static final SoundType f_56741_ = new SoundType("lily_pad"); // LILY_PAD
    public static final SoundType f_56746_ = new SoundType("sand"); // SAND
    public static final SoundType f_56745_ = new SoundType("wool"); // WOOL
    public static final SoundType f_56742_ = new SoundType("stone"); // STONE
    public static final SoundType f_56750_ = new SoundType("slime_block"); // SLIME_BLOCK
    public static final SoundType f_56751_ = new SoundType("honey_block"); // HONEY_BLOCK
    public static final SoundType f_56752_ = new SoundType("wet_grass"); // WET_GRASS
    public static final SoundType f_56758_ = new SoundType("crop"); // CROP
    public static final SoundType f_56759_ = new SoundType("hard_crop"); // HARD_CROP
    public static final SoundType f_56760_ = new SoundType("vine"); // VINE
    public static final SoundType f_56762_ = new SoundType("lantern"); // LANTERN
    public static final SoundType f_56712_ = new SoundType("roots"); // ROOTS
    public static final SoundType f_154653_ = new SoundType("candle"); // CANDLE
    public static final SoundType f_154660_ = new SoundType("calcite"); // CALCITE
    public static final SoundType f_154664_ = new SoundType("cave_vines"); // CAVE_VINES
    public static final SoundType f_154665_ = new SoundType("spore_blossom"); // SPORE_BLOSSOM
    public static final SoundType f_154666_ = new SoundType("azalea"); // AZALEA
    public static final SoundType f_154670_ = new SoundType("big_dripleaf"); // BIG_DRIPLEAF
    public static final SoundType f_222468_ = new SoundType("mud"); // MUD
    public static final SoundType f_244174_ = new SoundType("hanging_sign"); // HANGING_SIGN
    public static final SoundType f_271137_ = new SoundType("pink_petals"); // PINK_PETALS
    public static final SoundType f_271215_ = new SoundType("decorated_pot"); // DECORATED_POT

    private final SoundEvent placeSound;

    /**
     * Only a place sound, named block.<group>.place, is kept. Minecraft's types also carry volume,
     * pitch, and break, step, hit and fall sounds, and CROP places with item.crop.plant instead.
     */
    private SoundType(String group) {
        placeSound = SoundEvent.m_262824_(new ResourceLocation("block." + group + ".place"));
    }

    public SoundEvent m_56777_() { return placeSound; } // getPlaceSound
}
