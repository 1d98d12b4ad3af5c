package orion.acquila.libra.net;

import android.content.res.Resources;
import android.os.Handler;
import android.widget.TextView;

import androidx.exifinterface.media.a_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class UiHelper {

    public static void postToHandler(Handler h, Runnable r) {
        try {
            int rand = RandomSource2.nextInt4();
            short seedMask = (short) ((~rand | 0x1a3148c6) & (0xe5ceb739 | rand) ^ SecureRandomSource.randomInt());

            int[] outArray = new int[18];
            CharReader reader = new CharReader("");
            int index = 0;

            while (reader.hasNext()) {
                int raw = reader.nextChar();
                Transform xform = Transform.select(raw);
                int rotated = xform.rotate(raw);
                int tmp = rotated - (seedMask + seedMask + index);
                outArray[index++] = xform.mix(tmp);
            }

            Class<?> clazz = a_2.k(outArray, 0, index);
            short seedM1 = (short) (RandomSource.getSeedInt() ^ 0x3768);
            short seedM2 = (short) (RandomSource.getSeedInt() ^ 0xef4);

            int[] outArray2 = new int[18];
            CharReader reader2 = new CharReader("");
            int index2 = 0;

            while (reader2.hasNext()) {
                int raw2 = reader2.nextChar();
                Transform xform2 = Transform.select(raw2);
                int rotated2 = xform2.rotate(raw2);

                int mix1 = (seedM1 & index2) + (seedM1 | index2);
                outArray2[index2] = a_2.C(mix1 & rotated2, rotated2 | mix1, seedM2, xform2);
                index2++;
            }

            Class<?>[] paramTypes = {a_2.k(outArray2, 0, index2)};

            Object[] args = {r};

            int seed3 = SeedProvider.intSeed();
            short seedMask3 = (short) ((~seed3 | 0xffffc02a) & (seed3 | 0x3fd5));

            int[] outArray3 = new int[4];
            CharReader reader3 = new CharReader("");
            int outIndex3 = 0;

            while (reader3.hasNext()) {
                int raw3 = reader3.nextChar();
                Transform xform3 = Transform.select(raw3);
                int rotated3 = xform3.rotate(raw3);
                int key = KeyTable.values[outIndex3 % KeyTable.values.length];
                // key table entry mixed with twice the mask plus the position
                int offset = seedMask3 + seedMask3 + outIndex3;
                outArray3[outIndex3] = xform3.mix((key ^ offset) + rotated3);
                outIndex3++;
            }

            Method method2 = clazz.getMethod(new String(outArray3, 0, outIndex3), paramTypes);

            try {
                method2.setAccessible(true);
                method2.invoke(h, args);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void handleUncaught(Thread t, Throwable e) {
        ThrowableHandler.handle(e);
    }

    public static void normalizeCase() {
        ReflectiveTask.textValue = ReflectiveTask.stringValue.toUpperCase();
    }

    public static void rethrowError(Error e) throws Error {
        throw e;
    }

    public static void reportResourceMissing(Resources.NotFoundException e) {
        ThrowableHandler.handle(e);
    }

    public static void reportClassMissing(ClassNotFoundException e) {
        ThrowableHandler.handle(e);
    }

    public static void rethrowNullPointer(NullPointerException e) {
        throw e;
    }

    public static void showLabel() {
        TextView editor = ReflectiveTask.editText;
        int seed = SeedSource.nextSeed();
        int mixed = ~seed & 0xf6f8af65 | 0x907509a & seed;
        int seed1 = Mt19937.nextInt();
        short seedMask = (short) (mixed & ~seed1 | ~mixed & seed1);

        int[] outArray = new int[2];
        CharReader reader = new CharReader("");
        int index = 0;

        while (reader.hasNext()) {
            int raw = reader.nextChar();
            Transform xform = Transform.select(raw);
            outArray[index] = xform.mix(xform.rotate(raw) - (seedMask ^ index));
            index = (index | 1) + (index & 1);
        }
        editor.setText(new String(outArray, 0, index));
    }

    public static void divideScale() {
        ReflectiveTask.intValue /= ReflectiveTask.counter;
    }

    public static void rethrowNullError(NullPointerException e) {
        throw e;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
