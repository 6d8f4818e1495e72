// Stand-in for net.minecraftforge.eventbus.api.Cancelable (Forge 47): only what this mod uses.
package net.minecraftforge.eventbus.api;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Cancelable {}
