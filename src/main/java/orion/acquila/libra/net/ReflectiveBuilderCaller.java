/*
 * Calls a one-argument method that takes a String array on a KeyGenParameterSpec.Builder and
 * returns the result as a builder. The declaring class and the method name both come from decoded
 * character arrays. The call goes through reflection and rethrows the unwrapped cause, so an
 * exception thrown inside the method reaches the caller as is.
 */
package orion.acquila.libra.net;

import android.security.keystore.KeyGenParameterSpec;

import androidx.exifinterface.media.a_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Resolves the builder class and the method name at runtime and invokes that
 * method on the given builder with the given values.
 */
public final class ReflectiveBuilderCaller {

    public static KeyGenParameterSpec.Builder invokeBuilderMethod(
            KeyGenParameterSpec.Builder builder,
            String[] addValues
    ) throws Throwable {
        int seed = SeedProvider.intSeed();
        // This equals seed XOR 0x5f3b, and the mask below uses the same form with 0x27ba.
        short key = (short) ((~seed | 0xffffa0c4) & (seed | 0x5f3b));
        int seed2 = SeedProvider.intSeed();
        short mask = (short) ((~seed2 | 0xffffd845) & (seed2 | 0x27ba));
        int[] classChars = new int[53];
        CharReader classReader = new CharReader("");
        int classCount = 0;
        while (classReader.hasNext()) {
            int c = classReader.nextChar();
            Transform t = Transform.select(c);
            int rotated = t.rotate(c);
            // sum = key + classCount
            int sum = key;
            int addend = classCount;
            while (addend != 0) {
                int partial = sum ^ addend;
                addend = (addend & sum) << 1;
                sum = partial;
            }
            classChars[classCount] = a_2.x(sum, rotated, mask, t);
            // (n | 1) + (n & 1) is n + 1. The 53-slot array bounds how many characters the class
            // name can have.
            classCount = (classCount | 1) + (classCount & 1);
        }
        Class builderClass = a_2.k(classChars, 0, classCount);
        // Wrapping addValues as the only element of args makes invoke pass the whole String[] as
        // one argument rather than spreading its strings as separate arguments.
        Class[] paramTypes = {String[].class};
        Object[] args = {addValues};
        int randomSeed = RandomSource.getSeedInt();
        short methodKey = (short) ((~randomSeed | 0xffffa444) & (randomSeed | 0x5bbb));
        int[] methodChars = new int[21];
        CharReader methodReader = new CharReader("");
        int methodCount = 0;
        while (methodReader.hasNext()) {
            int c = methodReader.nextChar();
            Transform t = Transform.select(c);
            int rotated = t.rotate(c);
            // offset = methodKey + methodCount
            int offset = methodKey;
            int addend = methodCount;
            while (addend != 0) {
                int partial = offset ^ addend;
                addend = (addend & offset) << 1;
                offset = partial;
            }
            // Each character is the rotated value minus (methodKey + position), then mixed by its
            // Transform.
            methodChars[methodCount] = t.mix(rotated - offset);
            methodCount++;
        }
        // getMethod sees only public methods and throws NoSuchMethodException when the name or the
        // String[] parameter does not match.
        Method method = builderClass.getMethod(new String(methodChars, 0, methodCount), paramTypes);
        Object result;
        try {
            method.setAccessible(true);
            result = method.invoke(builder, args);
        } catch (InvocationTargetException e) {
            // The callee's own exception is rethrown rather than the reflection wrapper.
            throw e.getCause();
        }
        // A non-null result that is not a KeyGenParameterSpec.Builder fails here with
        // ClassCastException, while a null result passes through as null.
        return (KeyGenParameterSpec.Builder) result;
    }
}
