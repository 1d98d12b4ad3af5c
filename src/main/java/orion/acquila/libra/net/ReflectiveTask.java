/*
 * Decodes a class name and a method name, invokes that method with no target and no arguments, and
 * calls clearPending on the TelemetryService it returns. The work runs only when the key passed to
 * runTask leaves a remainder of 0x3DF against the dispatch seed, and run() supplies a fixed key.
 */
package orion.acquila.libra.net;

import android.widget.EditText;

import androidx.exifinterface.media.a_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveTask implements Runnable {

    public static EditText editText;
    public static String stringValue;
    public static String textValue;
    public static int intValue = 42;
    public static int counter;

    private Object runTask(int n, Object... args) {
        try {
            // Only the matching dispatch key runs the task.
            if (n % (DispatchSeed.value() ^ 0x3AB574E5) != 0x3DF) {
                return null;
            }
            short s = (short) (RandomSource2.nextInt4() ^ 0xFFFFAAD9);
            int seed = RandomSource2.nextInt4();
            // The masks are 16-bit complements, so s2 equals ~(seed ^ 0x4A8C); for example, seed 0
            // gives 0xB573.
            short s2 = (short) ((~seed | 0x4A8C) & (seed | 0xFFFFB573));
            int[] chars = new int[25];
            CharIterator it = new CharIterator("");
            int idx = 0;
            while (it.hasNext()) {
                int code = it.nextChar();
                StringDecryptor decryptor = StringDecryptor.of(code);
                int decoded = decryptor.decode(code);
                short[] keys = KeyStorage.keys;
                // Because ^ binds looser than * and +, the shift is keys[idx % keys.length] ^ (idx
                // * s2 + s), and the modulo keeps the key index in range.
                chars[idx] = decryptor.encode(decoded - (keys[idx % keys.length] ^ idx * s2 + s));
                ++idx;
            }
            final Class<?> cls = a_2.k(chars, 0, idx);

            short methodNameKey = (short) (RandomSource.getSeedInt() ^ 0x7926);
            // Only two characters fit, so the decoded method name must be at most two long.
            int[] chars2 = new int[2];
            CharIterator it2 = new CharIterator("");
            int idx2 = 0;
            while (it2.hasNext()) {
                int code = it2.nextChar();
                StringDecryptor decryptor = StringDecryptor.of(code);
                int decoded = decryptor.decode(code);
                chars2[idx2] = decryptor.encode(decoded + 3 * methodNameKey + idx2);
                ++idx2;
            }
            Method m = a_2.q(chars2, 0, idx2, cls, null);

            Object result;
            try {
                m.setAccessible(true);
                // A null target works only for a static method; an instance method would throw
                // here.
                result = m.invoke((Object) null);
            } catch (InvocationTargetException ex3) {
                throw ex3.getCause();
            }

            ((TelemetryService) result).clearPending();
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public Object dispatch(int n, Object... args) {
        return runTask(n, args);
    }

    @Override
    public void run() {
        this.runTask(0x1BD8B);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
