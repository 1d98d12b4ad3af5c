package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TaskLauncher2 implements Runnable {

    private Object launchTask(int action, Object... params) {
        try {
            if (action % (SeedMixer.nextInt() ^ 0x3ab574e5) != 991) {
                return null;
            }
            int key = RandomSource.getSeedInt();
            short secret = (short) ((~key | 0xffffb456) & (key | 0x4ba9));

            int[] codes = new int[25];
            CharReader charReader = new CharReader("");
            int i = 0;
            while (charReader.hasNext()) {
                int chr = charReader.nextChar();
                Transform transform = Transform.select(chr);
                int method1String = transform.code(chr);

                int offset = secret + secret + i;
                while (method1String != 0) {
                    int sum = offset ^ method1String;
                    method1String = (method1String & offset) << 1;
                    offset = sum;
                }
                codes[i] = transform.invoke(offset);
                i = ((i | 1) + (i & 1));
            }
            Class<?> clazz = a_2.k(codes, 0, i);

            int key2 = SeedProvider.intSeed();
            short i3 = (short) (~key2 & 0x6318 | ~0x6318 & key2);
            int key3 = SeedProvider.intSeed();
            short mask = (short) ((~key3 | 0xffffc25d) & (key3 | 0x3da2));

            int[] nameCodes = new int[2];
            CharReader nameReader = new CharReader("");
            int n = 0;
            while (nameReader.hasNext()) {
                int chr = nameReader.nextChar();
                Transform transform = Transform.select(chr);

                int offset0 = transform.code(chr) - (i3 + n);

                nameCodes[n] = transform.invoke((offset0 & mask) + (offset0 | mask));
                int offset2 = 1;
                while (offset2 != 0) {
                    int sum = n ^ offset2;
                    offset2 = (n & offset2) << 1;
                    n = sum;
                }
            }

            Method method = a_2.q(nameCodes, 0, n, clazz, null);
            Object result;
            try {
                method.setAccessible(true);
                result = method.invoke(null, null);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }

            TelemetryService target = (TelemetryService) result;
            target.clearPending();
            return null;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public Object dispatch(int action, Object... params) {
        return launchTask(action, params);
    }

    @Override
    public void run() {
        launchTask(98082);
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
