package orion.acquila.libra.net;

import android.content.Context;

import androidx.exifinterface.media.a_2;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.pelriren.pelnelin.db.PelneLinDatabase;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DatabaseWriter implements Runnable {
    final  boolean[] done;
    final TerminalBridge helper;
    final byte[] queryArgs;
    final Object lock;

    public DatabaseWriter(TerminalBridge bridgeInstance, byte[] byteArray, Object obj, boolean[] doneFlag) {
        this.helper = bridgeInstance;
        this.queryArgs= byteArray;
        this.lock = obj;
        this.done = doneFlag;
    }

    private Object insertQuery(int i, Object... args) {
        try {
            if (i % (SeedMixer.nextInt() ^ 0x3ab574e5) != 991) {
                return null;
            }
            int seed;
            int seed1;
            SimpleSQLiteQuery query = new SimpleSQLiteQuery(ReflectionInvoker.decode("",
                    (short) ((~(seed = Mt19937.nextInt()) | 0xffffe333) & (seed | 0x1ccc)),
                    (short) (~(seed1 = Mt19937.nextInt()) & 0x6b0c | ~0x6b0c & seed1)), new Object[]{queryArgs});
            Context context = PelneLinController.appContext;
            int seed2 = RandomSource2.nextInt4();
            short key = (short) ((~seed2 | 0xcdf) & (seed2 | 0xfffff320));
            // Builds the class name from the encoded string
            int[] codePoints = new int[23];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphMap glyphs = GlyphMap.forCodePoint(codePoint);
                int value = glyphs.toValue(codePoint);
                int addend = key;
                int sum = addend;
                while (addend != 0) {
                    int partial = sum ^ addend;
                    addend = (addend & sum) << 1;
                    sum = partial;
                }
                int offset = (sum & length) + (sum | length);
                codePoints[length] = glyphs.fromValue((offset & value) + (value | offset));
                length = (length | 1) + (length & 1);
            }
            Class targetClass = a_2.k(codePoints, 0, length);
            int seed3 = DecodingUtils.getSeed();
            Method method = targetClass.getMethod(NameDecoder.decode("",
                    (short) (~seed3 & 0x6794 | ~0x6794 & seed3), (short) (DecodingUtils.getSeed() ^ 0x3851)), null);
            Object result;
            try {
                method.setAccessible(true);
                result = method.invoke(context, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            PelneLinDatabase.getInstance((Context) result).getPelneLinDao().queryNumber(query);
            synchronized (lock) {
                done[0] = true;
                lock.notifyAll();
                return null;
            }
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    public static void invokeStaticMethod(String className, String methodName) throws Throwable {
        Class clazz;
        Method declaredMethod;
        boolean takesContext;
        try {
            clazz = Class.forName(className);
            try {
                declaredMethod = clazz.getDeclaredMethod(methodName, null);
                takesContext = false;
            } catch (NoSuchMethodException nsm) {
                declaredMethod = null;
                takesContext = true;
            }
        } catch (Exception e) {
            return;
        }
        if (takesContext) {
            int seed = RandomSource.getSeedInt();
            short key = (short) ((~seed | 0xffffe9d4) & (seed | 0x162b));
            int seed1 = RandomSource.getSeedInt();
            short mask = (short) (~seed1 & 0xcd0 | ~0xcd0 & seed1);
            // Builds the parameter type name from the encoded string
            int[] codePoints = new int[23];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphMap glyphs = GlyphMap.forCodePoint(codePoint);
                int value = glyphs.toValue(codePoint);
                int sum = key;
                int addend = length;
                while (addend != 0) {
                    int partial = sum ^ addend;
                    addend = (addend & sum) << 1;
                    sum = partial;
                }
                codePoints[length] = a_2.C(sum, value, mask, glyphs);
                int carry = 1;
                while (carry != 0) {
                    int partial = length ^ carry;
                    carry = (length & carry) << 1;
                    length = partial;
                }
            }
            Class[] parameterTypes = new Class[1];
            String parameterClassName = new String(codePoints, 0, length);
            try {
                parameterTypes[0] = Class.forName(parameterClassName);
                declaredMethod = clazz.getDeclaredMethod(methodName, parameterTypes);
            } catch (Exception e) {
                return;
            }
        }
        if (!takesContext) {
            try {
                declaredMethod.invoke(null, null);
            } catch (InvocationTargetException iae) {
                SneakyErrorTask.sneakyThrow(iae.getTargetException());
            } catch (Exception e) {
                // failures are ignored
            }
            return;
        }
        int seed = OffsetProvider.intOffset();
        short key = (short) (~seed & 0xceb | ~0xceb & seed);
        // Builds the name of the class that supplies the context
        int[] codePoints = new int[25];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMap glyphs = GlyphMap.forCodePoint(codePoint);
            int value = glyphs.toValue(codePoint);
            short[] salts = XorTable.values;
            short salt = salts[length % salts.length];
            int addend = key;
            int sum = addend;
            while (addend != 0) {
                int partial = sum ^ addend;
                addend = (addend & sum) << 1;
                sum = partial;
            }
            int index = length;
            while (index != 0) {
                int partial = sum ^ index;
                index = (index & sum) << 1;
                sum = partial;
            }
            codePoints[length] = glyphs.fromValue((salt ^ sum) + value);
            length = (length | 1) + (length & 1);
        }
        Object[] invokeArgs = new Object[1];
        String holderClassName = new String(codePoints, 0, length);
        Class holderClass;
        try {
            holderClass = Class.forName(holderClassName);
        } catch (Exception e) {
            return;
        }
        int seed1 = DecodingUtils.getSeed();
        String getterName = SingleKeyDecoder.decode("", (short) ((~seed1 | 0xfffff26c) & (seed1 | 0xd93)));
        try {
            Method getter = holderClass.getDeclaredMethod(getterName, null);
            Object context;
            try {
                getter.setAccessible(true);
                context = getter.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            invokeArgs[0] = (Context) context;
            declaredMethod.invoke(null, invokeArgs);
        } catch (InvocationTargetException iae) {
            SneakyErrorTask.sneakyThrow(iae.getTargetException());
        } catch (Exception e) {
            // failures are ignored
        }
    }


    public Object dispatch(int i, Object... args) {
        return insertQuery(i, args);
    }

    public void run() {
        insertQuery(73502, new Object[0]);
    }

    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
