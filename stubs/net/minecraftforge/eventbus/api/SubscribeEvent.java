// Stand-in for net.minecraftforge.eventbus.api.SubscribeEvent (Forge 47): only what this mod uses.
package net.minecraftforge.eventbus.api;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SubscribeEvent {}
