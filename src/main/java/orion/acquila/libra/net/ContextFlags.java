/*
 * Resolves a class whose name is decoded at runtime, looks up a no-argument method whose name is
 * also decoded, calls it reflectively on a Context and returns the result as a Boolean. isEnabled
 * is the typed entry point: it forwards a fixed selector and unboxes the answer.
 */
package orion.acquila.libra.net;

import android.content.Context;

import androidx.exifinterface.media.a_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ContextFlags {
    public static Object invokeBooleanMethod(int i, Object... objArr) throws Throwable {
        // The body runs only when i modulo a value derived from SeedMixer.nextInt() leaves
        // remainder 1; any other selector returns null without touching objArr.
        if (i % (SeedMixer.nextInt() ^ 0x3ab574e5) != 1) {
            return null;
        }
        Context context = (Context) objArr[0];
        int sd = SeedMixer.nextInt();
        short s = (short) (~sd & 0x4bd6 | ~0x4bd6 & sd);
        int[] iArr = new int[23];
        CharReader charReader = new CharReader("");
        int length = 0;
        while (charReader.hasNext()) {
            int cp = charReader.nextChar();
            Transform transform3 = Transform.select(cp);
            int enc = transform3.rotate(cp);
            // position2 starts at 2s and the loop adds s, giving 3s, which is then split into its
            // AND and OR with length for a_2.A.
            int position2 = s + s;
            int i4 = s;
            while (i4 != 0) {
                int i5 = i4 ^ position2;
                i4 = (i4 & position2) << 1;
                position2 = i5;
            }
            iArr[length] = a_2.A(length & position2, position2 | length, enc, transform3);
            length++;
        }
        Class<?> cls = a_2.k(iArr, 0, length);
        int re = RandomSource.getSeedInt();
        Method method = cls.getMethod(ReflectionInvoker.decode("",
                (short) ((~re | 0xffffbec7) & (re | 0x4138)), (short) (RandomSource.getSeedInt() ^ 0x6e67)), null);
        Object result;
        try {
            method.setAccessible(true);
            result = method.invoke(context, null);
        } catch (InvocationTargetException e) {
            // Unwrapping rethrows what the invoked method itself threw, rather than the reflection
            // wrapper.
            throw e.getCause();
        }
        // The cast throws ClassCastException if the method returned a non-Boolean, and
        // booleanValue throws NullPointerException if it returned null.
        Boolean bool = (Boolean) result;
        bool.booleanValue();
        return bool;
    }

    public static boolean isEnabled(Context context) throws Throwable {
        Object textsAndFonts = invokeBooleanMethod(92176, context);
        return ((Boolean) textsAndFonts).booleanValue();
    }
}
