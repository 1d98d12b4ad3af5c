package orion.acquila.libra.net;

import android.content.Context;
import android.net.Uri;

import androidx.exifinterface.media.a_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveLauncher {
    public static Object dispatchStatic(int seedMix, Object... seedInput) throws Throwable {
        if (seedMix % (OpaqueKey.value() ^ 0x3ab574e5) != 1) {
            return null;
        }

        final Context ctx = (Context) seedInput[0];
        final String pkgName = (String) seedInput[1];
        final Uri marketUri = (Uri) seedInput[2];
        final int maybeFinishFlag = (int) seedInput[3];

        /* ---------------------------------------------------------------- */
        /*  1. Resolve the class declaring the target method                */
        /* ---------------------------------------------------------------- */
        final Class<?> contextClass = Class.forName(FileLogger.decodeString(
                "", (short) (SecureRandomSource.randomInt() ^ 0x6f34)));

        /* ---------------------------------------------------------------- */
        /*  2. Resolve the first two parameter types                        */
        /* ---------------------------------------------------------------- */
        final short firstKey = (short) (OpaqueSalt.value() ^ 0x40af);
        final int[] firstCodes = new int[16];
        final CharReader firstReader = new CharReader("");
        int firstLength = 0;
        while (firstReader.hasNext()) {
            final int cp = firstReader.nextChar();
            final Transform tr = Transform.select(cp);
            firstCodes[firstLength] = tr.mix((firstKey ^ firstLength) + tr.rotate(cp));
            firstLength++;
        }
        final Class<?> firstParamType = a_2.k(firstCodes, 0, firstLength);

        final short secondKey = (short) (OpaqueOffset.value() ^ 0xffff9f7e);
        final short secondBias = (short) (OpaqueOffset.value() ^ 0xffffd59e);
        final int[] secondCodes = new int[15];
        final CharReader secondReader = new CharReader("");
        int secondLength = 0;
        while (secondReader.hasNext()) {
            final int cp = secondReader.nextChar();
            final Transform tr = Transform.select(cp);
            secondCodes[secondLength] = a_2.h(secondKey, secondLength, tr.rotate(cp), secondBias, tr);
            secondLength++;
        }

        final Class<?>[] kParamTypes = new Class[] {
                firstParamType,
                a_2.k(secondCodes, 0, secondLength),
                int.class
        };

        final Object[] kParamValues = new Object[] {
                pkgName,
                marketUri,
                maybeFinishFlag
        };

        /* ---------------------------------------------------------------- */
        /*  3. Resolve the method name and invoke it on the context         */
        /* ---------------------------------------------------------------- */
        final short nameKey = (short) (OpaqueXor.value() ^ 0xffffce7a);
        final int[] nameCodes = new int[19];
        final CharReader nameReader = new CharReader("");
        int nameLength = 0;
        while (nameReader.hasNext()) {
            final int cp = nameReader.nextChar();
            final Transform tr = Transform.select(cp);
            final int rotated = tr.rotate(cp);
            final short[] table = OpaqueTable.values;
            final short tableKey = table[nameLength % table.length];
            nameCodes[nameLength] = tr.mix(rotated - (tableKey ^ (nameKey + nameLength)));
            nameLength++;
        }

        final Method mLoader = contextClass.getMethod(new String(nameCodes, 0, nameLength), kParamTypes);

        try {
            mLoader.setAccessible(true);
            mLoader.invoke(ctx, kParamValues);

        } catch (final InvocationTargetException e) {
            throw e.getCause();
        }
        return null;
    }

    public static void openUri(final Context context, final String s2, final Uri uri, final int n) throws Throwable {
        dispatchStatic(57764, context, s2, uri, n);
    }
}
