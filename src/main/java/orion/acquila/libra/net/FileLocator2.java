/*
 * Resolves a File for a given Context by reflection. dispatch decodes a class name and a
 * no-argument method name, looks the method up, invokes it on the context and returns its result
 * cast to File. resolveDirectory is the typed entry point and passes any failure up to its caller
 * as Throwable, including what the invoked method threw.
 */
package orion.acquila.libra.net;

import android.content.Context;

import androidx.exifinterface.media.a_2;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class FileLocator2 {
    public static double scale = 0.0;
    public static String lastPath = "";

    public static Object dispatch(int op, Object... args) throws Throwable {
        // The operation number is reduced modulo a SeedMixer-derived value. Only remainder 2 does
        // the lookup; other remainders return null.
        switch (op % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            case 2:
                Context context = (Context) args[0];
                short seed0 = (short) (OffsetProvider.nextOffset() ^ 0x640c);
                short seed1 = (short) (OffsetProvider.nextOffset() ^ 0x25d1);
                // Decode the class name
                int[] code0Chars = new int[23];
                // Each class-name code point is lowered by (index * seed1) XOR seed0, which at
                // index 0 is just seed0. The name must fit 23 slots.
                CharReader it0 = new CharReader("");
                int length0 = 0;
                while (it0.hasNext()) {
                    int codePoint0 = it0.nextChar();
                    Transform transform0 = Transform.select(codePoint0);
                    int rotated0 = transform0.rotate(codePoint0);
                    int offset0 = length0 * seed1;
                    code0Chars[length0] = transform0.mix(rotated0 - (offset0 ^ seed0));
                    int carry0 = 1;
                    while (carry0 != 0) {
                        int sum0 = length0 ^ carry0;
                        carry0 = (length0 & carry0) << 1;
                        length0 = sum0;
                    }
                }
                Class<?> code0Clazz = a_2.k(code0Chars, 0, length0);
                short seed2 = (short) (SeedMixer.nextInt() ^ 0x1cd0);
                short seed3 = (short) (SeedMixer.nextInt() ^ 0x3c4d);
                // Decode the method name
                int[] code1Chars = new int[15];
                CharReader it1 = new CharReader("");
                int length1 = 0;
                while (it1.hasNext()) {
                    int codePoint1 = it1.nextChar();
                    Transform transform1 = Transform.select(codePoint1);
                    int rotated1 = transform1.rotate(codePoint1);
                    // The method-name key is seed2 plus the index plus the rotated code point,
                    // summed by two XOR-and-carry loops, and seed3 is then subtracted. The name
                    // must fit 15 slots.
                    int sum1 = seed2;
                    int addend1 = length1;
                    while (addend1 != 0) {
                        int partial = sum1 ^ addend1;
                        addend1 = (addend1 & sum1) << 1;
                        sum1 = partial;
                    }
                    while (rotated1 != 0) {
                        int partial = sum1 ^ rotated1;
                        rotated1 = (rotated1 & sum1) << 1;
                        sum1 = partial;
                    }
                    code1Chars[length1] = transform1.mix(sum1 - seed3);
                    // Increments length1 by 1 without using +.
                    int carry1 = 1;
                    while (carry1 != 0) {
                        int sum2 = length1 ^ carry1;
                        carry1 = (length1 & carry1) << 1;
                        length1 = sum2;
                    }
                }
                Method method0 = a_2.y(code1Chars, 0, length1, code0Clazz, null);
                Object result;
                try {
                    // InvocationTargetException is unwrapped so callers see the invoked method's
                    // own exception rather than the reflection wrapper.
                    method0.setAccessible(true);
                    result = method0.invoke(context, (Object[]) null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // A result that is not a File would throw ClassCastException here.
                return (File) result;
            default:
                return null;
        }
    }

    /**
     * Callers must handle Throwable, because reflection errors and the invoked method's exceptions
     * pass straight through.
     */
    public static File resolveDirectory(Context context) throws Throwable {
        return (File) dispatch(65139, context);
    }
}
