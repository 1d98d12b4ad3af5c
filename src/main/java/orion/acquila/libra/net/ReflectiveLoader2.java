package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveLoader2 implements Runnable {

    private Object loadAndRun(int selector, Object... args) {
        try {
            if (selector % (SeedMixer.nextInt() ^ 0x3ab574e5) != 991) {
                return null;
            }
            // Decode the target class name.
            short classBase = (short) (ClassNameKey.value() ^ 0x1043);
            short classStep = (short) (ClassNameKey.value() ^ 0x6986);
            int[] className = new int[25];
            CodePointReader classReader = new CodePointReader("");
            int classCount = 0;
            while (classReader.hasNext()) {
                int codePoint = classReader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                int decoded = mapper.decode(codePoint);
                className[classCount] = mapper.encode(((classCount * classStep) ^ classBase) + decoded);
                classCount++;
            }
            Class<?> clz = a_2.k(className, 0, classCount);
            // Decode the name of its static accessor.
            short methodBase = (short) (MethodNameKey.value() ^ 0x5fe6);
            int[] methodName = new int[2];
            CodePointReader methodReader = new CodePointReader("");
            int methodCount = 0;
            while (methodReader.hasNext()) {
                int codePoint = methodReader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                int decoded = mapper.decode(codePoint);
                methodName[methodCount] = mapper.encode(methodBase + methodBase + methodCount + decoded);
                methodCount++;
            }
            Method method = a_2.q(methodName, 0, methodCount, clz, null);
            Object instance;
            try {
                method.setAccessible(true);
                instance = method.invoke(null, null);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
            ((TelemetryService) instance).clearPending();
            return null;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static String decodeString(String encoded, short key, short offset) {
        int[] output = new int[encoded.length()];
        CodePointReader reader = new CodePointReader(encoded);
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            int decoded = mapper.decode(codePoint);
            output[index] = mapper.encode(decoded - ((index * offset) ^ key));
            index++;
        }
        return new String(output, 0, index);
    }

    public Object dispatch(int selector, Object... args) {
        return loadAndRun(selector, args);

    }

    @Override
    public void run() {
        loadAndRun(0xA24C);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
