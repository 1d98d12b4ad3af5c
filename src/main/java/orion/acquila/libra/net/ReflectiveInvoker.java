/*
 * Runnable that rebuilds two names at run time, one for a class and one for a static method, and
 * calls that method with no arguments. Each name comes from codes read through a CharReader,
 * transformed and shifted by a key that depends on position. Any failure, including one raised
 * inside the invoked method, leaves run as the original Throwable, unwrapped and undeclared.
 */
package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveInvoker implements Runnable {
    // Resolves a class and a static method from encoded names and invokes it.
    @Override
    public final void run() {
        try {
            int seed = SeedProvider.intSeed() ^ 0x778e8710;
            int mix = RandomSource2.nextInt4();
            short classKey = (short) (seed ^ mix);
            int[] classChars = new int[60];
            CharReader classReader = new CharReader("");
            int classLength = 0;
            while (classReader.hasNext()) {
                int code = classReader.nextChar();
                Transform transform = Transform.select(code);
                int value = transform.rotate(code);
                // The class key is added three times plus the position, so every character gets a
                // different offset.
                classChars[classLength] = transform.mix(value - (classKey + classKey + classKey + classLength));
                classLength++;
            }
            Class targetClass = a_2.k(classChars, 0, classLength);
            int offset = OffsetProvider.offset();
            // Bitwise this equals offset xor 0x4220, kept to 16 bits.
            short methodKey = (short) ((~offset | 0xffffbddf) & (offset | 0x4220));
            short methodStep = (short) (OffsetProvider.offset() ^ 0x628c);
            int[] methodChars = new int[40];
            CharReader methodReader = new CharReader("");
            int methodLength = 0;
            while (methodReader.hasNext()) {
                int code = methodReader.nextChar();
                Transform transform = Transform.select(code);
                int value = transform.rotate(code);
                // Method characters add the rotated value to (position times methodStep) xor
                // methodKey.
                methodChars[methodLength] = transform.mix(((methodLength * methodStep) ^ methodKey) + value);
                methodLength++;
            }
            Method method = a_2.q(methodChars, 0, methodLength, targetClass, null);
            try {
                method.setAccessible(true);
                // A null argument array counts as no arguments, and the receiver is null because
                // the target is static.
                method.invoke(null, null);
                return;
            } catch (InvocationTargetException e) {
                // Unwraps the reflection wrapper so callers see the method's own exception.
                throw e.getCause();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves as is. The RuntimeException return type
        // only lets callers write throw.
        throw (T) thrown;
    }
}
