/*
 * Stores a list of card application records as a Runnable and signals completion through a lock
 * the caller shares. It finds a method by reflection, calls it on the application context to get a
 * Context, and opens the PelneLin database with that Context. It inserts the list through the DAO,
 * then sets done[0] and wakes threads waiting on the lock. Threads waiting on the lock can check
 * done[0] to learn that the insert finished.
 */
package orion.acquila.libra.net;

import android.content.Context;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.db.PelneLinDatabase;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class CardAppDeleteTask implements Runnable {

    /**
     * Keeps references to the records and to the caller-owned lock and flag array; only done[0] is
     * written, so the array needs at least one element.
     */
    public CardAppDeleteTask(TerminalBridge terminalBridge, List list, Object lockObject, boolean[] doneFlags) {
        owner = terminalBridge;
        cardApps = list;
        lock = lockObject;
        done = doneFlags;
    }

    @Override
    public void run() {
        // Delegates to call with a fixed opcode; the work runs only when that opcode's remainder
        // modulo the dispatch divisor equals 991.
        call(31716);
    }

    final List cardApps;
    final boolean[] done;
    final TerminalBridge owner;
    final Object lock;

    private Object call(int opcode, Object... objs) {
        // The divisor is DispatchKey.get() XOR 0x3ab574e5, so the case chosen depends on that key;
        // a remainder with no matching case returns null without doing anything.
        switch (opcode % (DispatchKey.get() ^ 0x3ab574e5)) {
            case 991:
                try {

                    Context context = PelneLinController.appContext;
                    int bias = BiasProvider.get();
                    // Same as bias XOR 0x4f81 cut to 16 bits; for example bias 0 gives 0x4f81.
                    short baseKey = (short) (~bias & 0x4f81 | ~0x4f81 & bias);
                    int stepBias = BiasProvider.get();
                    // Also an XOR, because 0xfffff16a is the complement of 0xe95, so stepKey is
                    // stepBias XOR 0xe95.
                    short stepKey = (short) ((~stepBias | 0xfffff16a) & (stepBias | 0xe95));
                    int[] classCodes = new int[23];
                    CharReader classReader = new CharReader("");
                    int classLength = 0;
                    while (classReader.hasNext()) {
                        int ch = classReader.nextChar();
                        Transform transform = Transform.select(ch);
                        // Each code subtracts (index * stepKey) XOR baseKey from the rotated char,
                        // so the key changes with position.
                        classCodes[classLength] = transform.mix(transform.rotate(ch) - (classLength * stepKey ^ baseKey));
                        // (n | 1) + (n & 1) equals n + 1: n = 2 gives 3 + 0, n = 3 gives 3 + 1.
                        classLength = (classLength | 1) + (classLength & 1);
                    }
                    Class clazz = a_2.k(classCodes, 0, classLength);
                    short shiftKey = (short) (BiasProvider.get() ^ 0x534a);
                    int maskBias = BiasProvider.get();
                    short maskKey = (short) (~maskBias & 0x7184 | ~0x7184 & maskBias);
                    int[] methodCodes = new int[21];
                    CharReader methodReader = new CharReader("");
                    int methodLength = 0;
                    while (methodReader.hasNext()) {
                        int ch = methodReader.nextChar();
                        Transform transform = Transform.select(ch);
                        int rotated = transform.rotate(ch);
                        int shift = shiftKey;
                        int carry = methodLength;
                        // Bitwise addition: XOR gives the partial sum and AND shifted left gives
                        // the carry, repeated until no carry remains, so shift ends as shiftKey +
                        // methodLength.
                        while (carry != 0) {
                            int sum = shift ^ carry;
                            carry = (carry & shift) << 1;
                            shift = sum;
                        }
                        methodCodes[methodLength] = a_2.x(shift & rotated, rotated | shift, maskKey, transform);
                        int step = 1;
                        // The same addition loop with step 1, which advances methodLength by one.
                        while (step != 0) {
                            int sum = methodLength ^ step;
                            step = (methodLength & step) << 1;
                            methodLength = sum;
                        }
                    }
                    Method method = a_2.y(methodCodes, 0, methodLength, clazz, null);
                    Object iObj;
                    try {
                        method.setAccessible(true);
                        // Called with no arguments on the application context; the result is cast
                        // to Context below, so the method must return one.
                        iObj = method.invoke(context, null);
                    } catch (InvocationTargetException e) {
                        // Unwraps the reflection wrapper so the outer handler rethrows the
                        // method's own exception.
                        throw e.getCause();
                    }

                    PelneLinDatabase.getInstance((Context) iObj).getPelneLinDao().insertAidRecords(cardApps);

                    // notifyAll needs lock's monitor, and setting the flag in the same block lets
                    // a waiter that rechecks done[0] see it; if any earlier step throws, this
                    // block is skipped and done[0] keeps its value.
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

    /**
     * Throws th unchanged, unchecked, through the generic cast; it never returns, and the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException getRuntimeException(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Gives other code access to the private opcode switch, with opcode and arguments chosen by
     * the caller.
     */
    public Object dispatch(int opcode, Object... objs) {
        return call(opcode, objs);
    }
}
