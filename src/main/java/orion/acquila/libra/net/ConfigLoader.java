/*
 * Runnable that on run passes a fixed code to its private dispatcher, whose only case rebuilds a
 * class and a parameterless method from CharReader tokens, invokes the method with no receiver,
 * casts the result to TelemetryService and calls clearPending on it. Any throwable raised there,
 * including the cause of a failed invocation, leaves dispatch unchecked through sneakyThrow.
 */
package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ConfigLoader implements Runnable {

    public static int version;

    @Override
    public void run() { dispatch(96853); }

    private Object dispatch(int code, Object... args) {
        try {
            // The case is the remainder of code against SeedMixer.nextInt() XOR a constant;
            // unmatched remainders return null, and a zero divisor throws ArithmeticException,
            // which the catch rethrows.
            int state = code % (SeedMixer.nextInt() ^ 0x3AB574E5);
            switch (state) {
                case 991: {
                    // Decode a class name and a static accessor on it, then clear the returned service.
                    int seed = MaskSource.nextInt();
                    // Simplifies to seed XOR 0x66ad kept to 16 bits, so seed 0 gives key 0x66ad.
                    short classKey = (short) ((~seed | 0xffff9952) & (seed | 0x66ad));
                    int[] classChars = new int[25];
                    CharReader classReader = new CharReader("");
                    int classLength = 0;
                    while (classReader.hasNext()) {
                        int token = classReader.nextChar();
                        Transform transform = Transform.select(token);
                        int rotated = transform.rotate(token);
                        // Each position subtracts the key plus its index, so key 10 at index 2
                        // subtracts 12; more than 25 tokens would overflow classChars.
                        classChars[classLength] = transform.mix(rotated - (classKey + classLength));
                        classLength++;
                    }
                    Class<?> clazz = a_2.k(classChars, 0, classLength);
                    short methodKey = (short) (ShiftSource.nextInt() ^ 0xfa7);
                    int[] methodChars = new int[2];
                    CharReader methodReader = new CharReader("");
                    int methodLength = 0;
                    while (methodReader.hasNext()) {
                        int token = methodReader.nextChar();
                        Transform transform = Transform.select(token);
                        int rotated = transform.rotate(token);
                        // Bitwise XOR of index and key: key 5 at index 3 gives mask 6, which is
                        // added to the rotated token.
                        int mask = ~methodLength & methodKey | ~methodKey & methodLength;
                        methodChars[methodLength] = transform.mix(rotated + mask);
                        methodLength++;
                    }
                    Method method = a_2.q(methodChars, 0, methodLength, clazz, null);
                    Object service;
                    try {
                        method.setAccessible(true);
                        // A null receiver works only for a static method; a failure inside it
                        // arrives wrapped in InvocationTargetException.
                        service = method.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    ((TelemetryService) service).clearPending();
                    return null;
                }
                default: return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public Object call(int code, Object... args) { return dispatch(code, args); }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original object is thrown unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
