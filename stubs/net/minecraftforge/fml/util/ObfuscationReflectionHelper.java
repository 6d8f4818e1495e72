// Stand-in for net.minecraftforge.fml.util.ObfuscationReflectionHelper (Forge 47): only what this mod uses.
package net.minecraftforge.fml.util;

import java.lang.reflect.Method;

/** Names here are SRG names already, so they are looked up as they are. */
public class ObfuscationReflectionHelper {
    public static Method findMethod(Class<?> clazz, String methodName, Class<?>... parameterTypes) {
        try {
            Method m = clazz.getDeclaredMethod(methodName, parameterTypes);
            m.setAccessible(true);
            return m;
        } catch (NoSuchMethodException e) {
            throw new UnableToFindMethodException(e);
        }
    }

    public static class UnableToFindMethodException extends RuntimeException {
        public UnableToFindMethodException(Exception e) { super(e); }
    }
}
