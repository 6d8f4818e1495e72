// Stand-in for net.minecraft.sounds.SoundEvents (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** Vanilla sounds the mod plays, registered under minecraft:<sound id>. */
public class SoundEvents {
    public static final SoundEvent f_11675_ = register("block.brewing_stand.brew");
    public static final SoundEvent f_11688_ = register("block.bamboo.break");
    public static final SoundEvent f_11691_ = register("block.barrel.open");
    public static final SoundEvent f_11713_ = register("block.beehive.work");
    public static final SoundEvent f_11774_ = register("block.bubble_column.upwards_ambient");
    public static final SoundEvent f_11838_ = register("block.crop.break");
    public static final SoundEvent f_11839_ = register("item.crop.plant");
    public static final SoundEvent f_11874_ = register("entity.blaze.shoot");
    public static final SoundEvent f_11912_ = register("entity.generic.drink");
    public static final SoundEvent f_11913_ = register("entity.generic.explode");
    public static final SoundEvent f_11914_ = register("entity.generic.extinguish_fire");
    public static final SoundEvent f_11917_ = register("item.dye.use");
    public static final SoundEvent f_11929_ = register("entity.firework_rocket.blast");
    public static final SoundEvent f_11947_ = register("entity.fox.eat");
    public static final SoundEvent f_11955_ = register("block.grass.break");
    public static final SoundEvent f_11967_ = register("block.grass.place");
    public static final SoundEvent f_11988_ = register("block.grass.hit");
    public static final SoundEvent f_11991_ = register("block.gravel.break");
    public static final SoundEvent f_12019_ = register("block.honey_block.slide");
    public static final SoundEvent f_12031_ = register("item.ink_sac.use");
    public static final SoundEvent f_12098_ = register("entity.player.burp");
    public static final SoundEvent f_12279_ = register("entity.boat.paddle_water");
    public static final SoundEvent f_12319_ = register("entity.item.break");
    public static final SoundEvent f_12344_ = register("block.lantern.place");
    public static final SoundEvent f_12392_ = register("block.lava.extinguish");
    public static final SoundEvent f_12473_ = register("entity.snowball.throw");
    public static final SoundEvent f_12507_ = register("entity.leash_knot.place");
    public static final SoundEvent f_12545_ = register("block.lily_pad.place");
    public static final SoundEvent f_12633_ = register("block.wood.break");
    public static final SoundEvent f_12635_ = register("entity.leash_knot.break");
    public static final SoundEvent f_144060_ = register("item.axe.wax_off");
    public static final SoundEvent f_144098_ = register("block.candle.extinguish");
    public static final SoundEvent f_144101_ = register("block.candle.place");
    public static final SoundEvent f_144178_ = register("item.honeycomb.wax_on");
    public static final SoundEvent f_144219_ = register("block.azalea_leaves.break");
    public static final SoundEvent f_215676_ = register("block.froglight.place");

    private static SoundEvent register(String id) {
        SoundEvent e = SoundEvent.m_262824_(new ResourceLocation(id));
        ForgeRegistries.SOUND_EVENTS.register(e.m_11660_(), e);
        return e;
    }
}
