package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveInvokeTask implements Runnable {
    private Object runStartup(int opcode, Object... args) {
        try {
            if (opcode % (SeedMixer.nextInt() ^ 0x3ab574e5) != 991) {
                return null;
            }

            int saltMask = SeedMixer.nextInt();
            short salt = (short) ((saltMask | 0x226B) & (~saltMask | 0xFFFFDD94));

            String targetClassName = FileLogger.decodeString("", salt);
            Class<?> targetClass = Class.forName(targetClassName);

            int keyMask1 = KeySlotTable.getHashSeedInt();
            short methodKey = (short) ((~keyMask1 | 0x6D3B) & (keyMask1 | 0xFFFF92C4));

            // The method name is decoded at runtime from an encoded string
            int[] methodName = new int[2];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                methodName[length] = mapper.fromValue((length ^ methodKey) + mapper.toValue(codePoint));
                length++;
            }
            Method getInstance = a_2.q(
                    methodName,
                    0,
                    length,
                    targetClass,
                    null
            );

            Object callbackTarget;
            try {
                getInstance.setAccessible(true);
                callbackTarget = getInstance.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            ((TelemetryService) callbackTarget).clearPending();
        } catch (Throwable error) {
            throw rethrow(error);
        }
        return null;
    }

    public Object dispatch(int opcode, Object... args) {
        return runStartup(opcode, args);
    }

    @Override
    public void run() {
        runStartup(61212);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
