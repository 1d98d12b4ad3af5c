package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveRunnable2 implements Runnable {
    private Object executeCheck(int op, Object... args) {
        try {
            int tick = op % (SeedMixer.nextInt() ^ 0x3ab574e5);
            if (tick != 991) return null;

            int rand1 = SecureRandomSource.randomInt();
            short seedMask1 = (short) ((~rand1 | 0xffff8e5c) & (rand1 | 0x71a3));

            int index = 0;

            int[] outArray = new int[25];

            CharReader reader = new CharReader("");

            while (reader.hasNext()) {
                int raw = reader.nextChar();

                Transform transform = Transform.select(raw);

                int rotated = transform.rotate(raw);

                int key = seedMask1 + index;
                outArray[index] = transform.mix(key + rotated);

                index++;
            }

            Class<?> clazz = a_2.k(
                    outArray, 0, index
            );
            short mask1 = (short) (Mt19937.nextInt() ^ 0x7567);
            int seed2 = Mt19937.nextInt();
            String methodName = StringDecoder.decode("", mask1,
                    (short) ((~seed2 | 0xffffe682) & (seed2 | 0x197d)));

            Method method = clazz.getDeclaredMethod(methodName, (Class<?>[]) null);

            Object instance;
            try {
                method.setAccessible(true);
                instance = method.invoke(null, (Object[]) null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            ((TelemetryService) instance).clearPending();

            return null;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void run() {
        executeCheck(57525);
    }

    public Object dispatch(int i, Object... a) {
        return executeCheck(i, a);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
