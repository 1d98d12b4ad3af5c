package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class BackgroundTask implements Runnable {

    @Override
    public void run() {
        try {

            String className = PathUtils.decodeText("", (short) (RandomSource.getSeedInt() ^ 18469),
                    (short) (RandomSource.getSeedInt() ^ 16559));

            Class<?> cls = Class.forName(className);

            // Decodes the name of the static accessor returning the service instance
            short key = (short) (SeedProvider.intSeed() ^ 0x4554);
            int[] nameChars = new int[2];
            CharReader reader = new CharReader("");
            int i = 0;
            while (reader.hasNext()) {
                int c = reader.nextChar();
                Transform t = Transform.select(c);
                int rotated = t.rotate(c);
                short[] masks = KeyMasks.values;
                short mask = masks[i % masks.length];
                nameChars[i] = t.mix(rotated - (mask ^ (key + i)));
                i++;
            }

            Method method = a_2.q(nameChars, 0, i, cls, null);

            Object instance;
            try {
                method.setAccessible(true);
                instance = method.invoke(null, (Object[]) null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            ((TelemetryService) instance).clearPending();

        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
