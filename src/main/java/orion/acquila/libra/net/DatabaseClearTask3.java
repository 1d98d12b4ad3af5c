/*
 * Runnable that deletes the rows of every table in the PelneLin Room database and then sets
 * done[0] and wakes threads waiting on the shared lock. It gets the Context for the database by
 * calling a reflectively found method on the application context. A static helper, extractBytes,
 * parses a response and serializes the given holder only when the parsed code is non-zero and the
 * payload equals Constants.TARGET_PAYLOAD.
 */
package orion.acquila.libra.net;

import android.content.Context;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.db.PelneLinDatabase;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DatabaseClearTask3 implements Runnable {

    public DatabaseClearTask3(TerminalBridge terminalBridge, Object lockObject, boolean[] doneFlags) {
        callback = terminalBridge;
        lock = lockObject;
        done = doneFlags;
    }

    @Override
    public void run() {
        call(5907);
    }

    final TerminalBridge callback;
    final boolean[] done;
    final Object lock;

    private Object call(int opcode, Object... objs) {
        switch (opcode % (DispatchKey.get() ^ 0x3ab574e5)) {
            case 991:
                try {

                    Context context = PelneLinController.appContext;
                    int seed = SeedProvider.get();
                    // 0xffffa943 is the complement of 0x56bc, so seedKey is seed XOR 0x56bc.
                    short seedKey = (short) ((~seed | 0xffffa943) & (seed | 0x56bc));
                    int[] classCodes = new int[23];
                    CharReader classReader = new CharReader("");
                    int classLength = 0;
                    while (classReader.hasNext()) {
                        int ch = classReader.nextChar();
                        Transform transform = Transform.select(ch);
                        int rotated = transform.rotate(ch);
                        int shifted = seedKey + classLength;
                        // (a & b) + (a | b) equals a + b, so each code is mix(rotated + seedKey +
                        // index).
                        classCodes[classLength] = transform.mix((shifted & rotated) + (rotated | shifted));
                        // (n | 1) + (n & 1) equals n + 1, so the index advances by one.
                        classLength = (classLength | 1) + (classLength & 1);
                    }
                    Class clazz = a_2.k(classCodes, 0, classLength);
                    int shiftValue = ShiftProvider.get();
                    // 0xffffa8e4 is the complement of 0x571b, so baseKey is shiftValue XOR 0x571b.
                    short baseKey = (short) ((~shiftValue | 0xffffa8e4) & (shiftValue | 0x571b));
                    short stepKey = (short) (ShiftProvider.get() ^ 0x42b0);
                    int[] methodCodes = new int[21];
                    CharReader methodReader = new CharReader("");
                    int methodLength = 0;
                    while (methodReader.hasNext()) {
                        int ch = methodReader.nextChar();
                        Transform transform = Transform.select(ch);
                        int rotated = transform.rotate(ch);
                        short[] keys = KeyTable.DATA;
                        // Index modulo table length wraps around the shared key table; index 5 in
                        // a 4-entry table reads entry 1.
                        short tableKey = keys[methodLength % keys.length];
                        int mixed = methodLength * stepKey + baseKey;
                        // The inner expression is tableKey XOR (index * stepKey + baseKey), and it
                        // is subtracted from the rotated char.
                        methodCodes[methodLength] = transform.mix(rotated - ((~tableKey | ~mixed) & (tableKey | mixed)));
                        methodLength = (methodLength | 1) + (methodLength & 1);
                    }
                    Method method = a_2.y(methodCodes, 0, methodLength, clazz, null);
                    Object iObj;
                    try {
                        method.setAccessible(true);
                        iObj = method.invoke(context, null);
                    } catch (InvocationTargetException e) {
                        // Rethrows the invoked method's own exception instead of the reflection
                        // wrapper.
                        throw e.getCause();
                    }

                    // Room's clearAllTables removes the rows from every table and keeps the
                    // schema.
                    PelneLinDatabase.getInstance((Context) iObj).clearAllTables();

                    // Sets the flag and calls notifyAll while holding lock's monitor, so waiters
                    // that recheck done[0] see the change; an exception earlier skips this block.
                    synchronized (lock) {
                        done[0] = true;
                        lock.notifyAll();
                    }
                } catch (Throwable targetException) {
                    throw getRuntimeException(targetException);
                }
                break;
        }
        return null;
    }

    private static <T extends Throwable> RuntimeException getRuntimeException(Throwable th) throws T {
        throw (T) th;
    }

    public static byte[] extractBytes(byte[] responseBytes, ResponseHolder monitor)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        // Delegates to the static switch and casts its result; null comes back whenever the checks
        // below fail.
        return (byte[]) dispatchStatic(51620, responseBytes, monitor);
    }

    public static Object dispatchStatic(int opcode, Object... objs)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        switch (opcode % (DispatchKey.get() ^ 0x3ab574e5)) {
            case 2:
                byte[] responseBytes = (byte[]) objs[0];
                ResponseHolder holder = (ResponseHolder) objs[1];

                ResponseHolder parseResponse = TransactionDispatcher.parseResponse(responseBytes);
                // Both checks must hold; a zero code or a different payload falls through to
                // return null.
                if (parseResponse.getCode() != 0 && Constants.TARGET_PAYLOAD == parseResponse.getPayload()) {
                    // Serializes the holder passed in, not the freshly parsed response.
                    byte[] bytes = Launcher4.toBytes(holder);
                    return bytes;
                }
                break;

            default:
                break;
        }
        return null;
    }

    public Object dispatch(int opcode, Object... objs) {
        return call(opcode, objs);
    }
}
