/*
 * Applies one String[] option to a KeyGenParameterSpec.Builder through reflection. It loads a
 * class whose name comes from TransactionResultHandler2.decodeString. It then finds a public
 * method taking a String[], whose name is rebuilt from a literal, invokes it on the given builder
 * and returns the builder that call yields.
 */
package orion.acquila.libra.net;

import android.security.keystore.KeyGenParameterSpec;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class KeyGenBuilderHelper {
    public static KeyGenParameterSpec.Builder applyBuilderOption(
            KeyGenParameterSpec.Builder b, String[] values) throws Throwable {
        Class<?> cls = Class.forName(TransactionResultHandler2.decodeString("", (short) (SeedMixer.nextInt() ^ 0x815)));
        Class[] methodCallCsMs = {String[].class};
        Object[] methodCallObjs = {values};
        short key = (short) ~(StartupDelegate.nextInt4() ^ 0x3ed6);
        short step = (short) ~(StartupDelegate.nextInt4() ^ 0x7352);
        int[] chars = new int[13];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharShifter shifter = CharShifter.forCodePoint(codePoint);
            int value = shifter.toValue(codePoint);
            // Each code point becomes its value plus ((index * step) XOR key); with step 2 and key
            // 1, index 3 adds 7.
            chars[length] = shifter.fromValue(((length * step) ^ key) + value);
            length++;
        }
        // getMethod sees only public methods and throws NoSuchMethodException if no name and
        // parameter match is found.
        Method m = cls.getMethod(new String(chars, 0, length), methodCallCsMs);
        try {
            m.setAccessible(true);
            KeyGenParameterSpec.Builder b2 = (KeyGenParameterSpec.Builder) (m.invoke(b, methodCallObjs));
            return b2;
        } catch (InvocationTargetException e) {
            // Unwraps the reflection wrapper so callers receive the exception thrown by the
            // builder method itself.
            throw e.getCause();
        }
    }
}
