package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.log.PelneLinLogger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ServiceBootstrap implements Runnable {
    private Object startServices(int i, Object... args) {
        try {
            if (i % (SeedMixer.nextInt() ^ 0x3ab574e5) != 991) {
                return null;
            }
            try {
                orion.acquila.libra.nk.CipherEngine nativeFactory = new orion.acquila.libra.nk.CipherEngine();
                nativeFactory.initialize();
                new Thread(new ClearDatabaseTask2(this)).start();
                new RsaKeyManager(PelneLinController.appContext).deleteKeyPair();
            } catch (Exception e) {
                PelneLinLogger.logStackTrace(e, false);
            }
            ExceptionPool provider = new ExceptionPool();
            int seed = RandomSource2.nextInt4();
            short key = (short) (~seed & ~0x817 | 0x817 & seed);
            // Builds the class name from the encoded string
            int[] codePoints = new int[25];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphMap glyphs = GlyphMap.forCodePoint(codePoint);
                int value = glyphs.toValue(codePoint);
                int doubled = key + key;
                int tripled = (doubled & key) + (doubled | key);
                int sum = (tripled & length) + (tripled | length);
                while (value != 0) {
                    int partial = sum ^ value;
                    value = (value & sum) << 1;
                    sum = partial;
                }
                codePoints[length] = glyphs.fromValue(sum);
                length = (length | 1) + (length & 1);
            }
            Class targetClass = a_2.k(codePoints, 0, length);
            short nameKey = (short) (KeySlotTable.getHashSeedInt() ^ 0xfffff8dc);
            int seed1 = KeySlotTable.getHashSeedInt();
            short step = (short) ((~seed1 | 0xb86) & (seed1 | 0xfffff479));
            // Builds the method name from the encoded string
            int[] nameCodePoints = new int[2];
            CodePointReader nameReader = new CodePointReader("");
            int nameLength = 0;
            while (nameReader.hasNext()) {
                int codePoint = nameReader.next();
                GlyphMap glyphs = GlyphMap.forCodePoint(codePoint);
                int value = glyphs.toValue(codePoint);
                short[] salts = XorTable.values;
                short salt = salts[nameLength % salts.length];
                int addend = nameKey;
                int sum = addend;
                while (addend != 0) {
                    int partial = sum ^ addend;
                    addend = (addend & sum) << 1;
                    sum = partial;
                }
                int stepOffset = nameLength * step;
                while (stepOffset != 0) {
                    int partial = sum ^ stepOffset;
                    stepOffset = (stepOffset & sum) << 1;
                    sum = partial;
                }
                int mixed = salt ^ sum;
                while (value != 0) {
                    int partial = mixed ^ value;
                    value = (value & mixed) << 1;
                    mixed = partial;
                }
                nameCodePoints[nameLength] = glyphs.fromValue(mixed);
                int carry = 1;
                while (carry != 0) {
                    int partial = nameLength ^ carry;
                    carry = (nameLength & carry) << 1;
                    nameLength = partial;
                }
            }
            Method method = a_2.y(nameCodePoints, 0, nameLength, targetClass, null);
            Object result;
            try {
                method.setAccessible(true);
                result = method.invoke(provider, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            throw (RuntimeException) result;
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    public Object dispatch(int i, Object... args) {
        return startServices(i, args);
    }

    public void run() {
        startServices(18197, new Object[0]);
    }

    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
