package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ClearPendingTask implements Runnable {

    // Entry points route through here; work is only done when the selector matches the seeded key
    private Object dispatchCall(int selector, Object... args) {
        try {
            if (selector % (SeedMixer.nextInt() ^ 0x3ab574e5) != 991) {
                return null;
            }
            int seed = KeySeed.value();
            short key = (short) ((~seed | 0x62d0) & (seed | 0xffff9d2f));
            // Decodes the name of the class holding the snapshot getter
            int[] classNameCodes = new int[25];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                CharCodec codec = CharCodec.forChar(ch);
                int code = codec.toCode(ch);
                short[] table = KeyTable.values;
                short tableKey = table[index % table.length];
                int addend = key;
                int sum = addend;
                while (addend != 0) {
                    int partial = sum ^ addend;
                    addend = (addend & sum) << 1;
                    sum = partial;
                }
                int offset = index;
                while (offset != 0) {
                    int partial = sum ^ offset;
                    offset = (offset & sum) << 1;
                    sum = partial;
                }
                int mask = ~tableKey & sum | ~sum & tableKey;
                while (code != 0) {
                    int partial = mask ^ code;
                    code = (code & mask) << 1;
                    mask = partial;
                }
                classNameCodes[index] = codec.fromCode(mask);
                index++;
            }
            Class targetClass = a_2.k(classNameCodes, 0, index);
            int methodSeed = KeyBase.value();
            Method getter = targetClass.getDeclaredMethod(StringDecoder.decode("", (short) (~methodSeed & ~0x6fc5 | 0x6fc5 & methodSeed)), null);
            Object snapshot;
            try {
                getter.setAccessible(true);
                snapshot = getter.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            ((StateSnapshot) snapshot).clearPending();
            return null;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public Object dispatch(int selector, Object... args) {
        return dispatchCall(selector, args);
    }

    @Override
    public void run() {
        dispatchCall(32945);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
