/*
 * Calls a static no-argument method through reflection, with the class and method names decoded at
 * runtime from keys built out of seed and constant providers. An exception thrown by the target is
 * unwrapped from InvocationTargetException. Every Throwable, checked ones included, then leaves
 * run unwrapped through sneakyThrow.
 */
package vela.fornax.lupus.trace;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveRunnable implements Runnable {
    @Override
    public final void run() {
        try {
            int seed1 = SeedGenerator2.getSeed();
            int mask1 = (~seed1 & 0x116909b3) | (seed1 & 0xee96f64c);
            int salt1 = ConstantProvider.getInt();
            short keyShort1 = (short) (mask1 & ~salt1 | ~mask1 & salt1);
            Class<?> klass = Class.forName(ReflectionHelper.decodeName("\rK\u0014q^k\t,j2?ZgrmY,PS(3|w", keyShort1));
            int seed2 = SeedGenerator.nextSeed();
            int mask2 = (~seed2 | 0x85e82d69) & (0x7a17d296 | seed2);
            int salt2 = ConstantProvider.getInt();
            short key2 = (short) (mask2 & ~salt2 | ~mask2 & salt2);
            int salt3 = ConstantProvider.getInt();
            short key3 = (short) ((~salt3 | 0xfffff181) & (0xe7e | salt3));
            Method method = klass.getDeclaredMethod(StringDecoder2.decodeShifted("{t", key2, key3), (Class[])null);
            try {
                method.setAccessible(true);
                // The null receiver works only for a static method, and the null argument array
                // only for one with no parameters.
                method.invoke((Object)null, (Object[])null);
            } catch (InvocationTargetException e) {
                // Rethrows the target's own exception rather than the reflective wrapper.
                throw e.getCause();
            }
        } catch (Throwable throwable) {
            // sneakyThrow throws by itself, so this outer throw is never reached; it only lets the
            // catch block end in a throw.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows any throwable unchecked, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
