package orion.acquila.libra.net;

import androidx.exifinterface.media.DebugLogging;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveRunnable implements Runnable {

    private Object dispatchTask(int token, Object... params) {
        try {
            switch (token % (0x3ab574e5 ^ SeedMixer.nextInt())) {
                case 991: {
                    int xorKey = SeedMixer.nextInt();
                    short mask2 = (short) (~xorKey & 0x630d | ~0x630d & xorKey);
                    short mask1 = (short) (SeedMixer.nextInt() ^ (0x4e2d));
                    final CharReader classReader = new CharReader("");
                    int classIdx = 0;
                    final int[] classChars = new int[25];
                    while (classReader.hasNext()) {
                        final int c = classReader.nextChar();
                        final Transform form = Transform.select(c);
                        final int x2 = form.rotate(c);
                        int scaled = classIdx * mask1;
                        classChars[classIdx] = form.mix((~scaled & mask2 | ~mask2 & scaled) + x2);
                        ++classIdx;
                    }
                    Class cls = DebugLogging.findClass(classChars, 0, classIdx);

                    int nameSeed = Mt19937.nextInt();
                    short nameKey = (short) (~nameSeed & 0x5af2 | ~0x5af2 & nameSeed);
                    final CharReader nameReader = new CharReader("");
                    int nameIdx = 0;
                    final int[] nameChars = new int[2];
                    while (nameReader.hasNext()) {
                        final int c = nameReader.nextChar();
                        final Transform form = Transform.select(c);
                        final int x2 = form.rotate(c);
                        int sum = nameKey + nameKey;
                        int n = nameIdx;
                        while (n != 0) {
                            int carry = sum & n;
                            sum = sum ^ n;
                            n = carry << 1;
                        }
                        nameChars[nameIdx] = form.mix(sum + x2);
                        ++nameIdx;
                    }

                    Method m = DebugLogging.findMethod(nameChars, 0, nameIdx, cls, null);
                    final Object svc;
                    try {
                        m.setAccessible(true);
                        svc = m.invoke(null);
                    } catch (InvocationTargetException t) {
                        throw t.getCause();
                    }
                    ((TelemetryService) svc).clearPending();
                    return null;
                }
                default:
                    return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public Object dispatch(int token, Object... params) {
        return dispatchTask(token, params);
    }

    @Override
    public void run() {
        dispatchTask(62441);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
