/*
 * A Runnable that looks up one AID record by key and hands it to a waiting thread through shared
 * arrays. run enters dispatch, which reflectively obtains a Context from the app context, opens
 * PelneLinDatabase with it, and stores the DAO result in resultHolder[0]. It then sets doneFlag[0]
 * and calls notifyAll on lock. The creator of the task must therefore wait on that same lock
 * object and read the result only after the flag is true.
 */
package orion.acquila.libra.net;

import android.content.Context;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.db.PelneLinDatabase;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DatabaseLookupTask implements Runnable {
    /**
     * One-element arrays let the task pass a result and a completion flag back to its creator,
     * since the fields themselves are final.
     */
    final boolean[] doneFlag;
    final TerminalBridge database;
    final AidRecord[] resultHolder;
    final Object lock;
    final String key;

    public DatabaseLookupTask(TerminalBridge database, AidRecord[] resultHolder, String key, Object lock, boolean[] doneFlag) {
        this.database = database;
        this.resultHolder = resultHolder;
        this.key = key;
        this.lock = lock;
        this.doneFlag = doneFlag;
    }

    private Object dispatch(int op, Object... args) {
        try {
            // A remainder of 991 runs the lookup; other remainders return null without touching
            // the result or the flag.
            switch (op % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
                case 991:
                    AidRecord[] entries = resultHolder;
                    Context appContext = PelneLinController.appContext;
                    short seed0 = (short) (SeedSource.nextSeed() ^ 0x1ca9);
                    // Decode the class name
                    int[] code0Chars = new int[23];
                    // The decoded name must fit 23 slots. Each code point is lowered by seed0 XOR
                    // its index before mixing.
                    CharReader it0 = new CharReader("");
                    int length0 = 0;
                    while (it0.hasNext()) {
                        int codePoint0 = it0.nextChar();
                        Transform transform0 = Transform.select(codePoint0);
                        code0Chars[length0] = transform0.mix(transform0.rotate(codePoint0) - (seed0 ^ length0));
                        // This carry loop adds 1 to length0 without +; from 3 (011) it goes to 2
                        // with carry 2, then 0 with carry 4, then 4.
                        int carry0 = 1;
                        while (carry0 != 0) {
                            int sum0 = length0 ^ carry0;
                            carry0 = (length0 & carry0) << 1;
                            length0 = sum0;
                        }
                    }
                    Class<?> code0Clazz = a_2.k(code0Chars, 0, length0);
                    int seed2 = RandomSource2.nextInt4();
                    short seed3 = (short) ~(seed2 ^ 0x6785);
                    // Decode the method name
                    int[] code1Chars = new int[21];
                    CharReader it1 = new CharReader("");
                    int length1 = 0;
                    while (it1.hasNext()) {
                        int codePoint1 = it1.nextChar();
                        Transform transform1 = Transform.select(codePoint1);
                        int rotated1 = transform1.rotate(codePoint1);
                        // Here the key is twice seed3 plus the index, added by the same
                        // XOR-and-carry loop.
                        int sum1 = seed3 + seed3;
                        int addend1 = length1;
                        while (addend1 != 0) {
                            int partial = sum1 ^ addend1;
                            addend1 = (sum1 & addend1) << 1;
                            sum1 = partial;
                        }
                        code1Chars[length1] = transform1.mix(rotated1 - sum1);
                        length1++;
                    }
                    Method method = a_2.y(code1Chars, 0, length1, code0Clazz, null);
                    Object contextResult;
                    try {
                        // setAccessible lets the looked-up method run even when it is not public.
                        // Unwrapping InvocationTargetException rethrows what the method itself
                        // threw.
                        method.setAccessible(true);
                        contextResult = method.invoke(appContext, (Object[]) null);
                    } catch (InvocationTargetException ite) {
                        throw ite.getCause();
                    }
                    // The DAO query runs before the lock is taken, so only the flag update and the
                    // wake-up are serialized.
                    entries[0] = PelneLinDatabase.getInstance((Context) contextResult).getPelneLinDao().getAidRecord(key);
                    synchronized (lock) {
                        // Setting the flag under the same lock the waiter uses, before notifyAll,
                        // lets a waiter that checks the flag in a loop neither miss the signal nor
                        // proceed early.
                        doneFlag[0] = true;
                        lock.notifyAll();
                        return null;
                    }
                default:
                    return null;
            }
        } catch (Throwable undeclared) {
            // Checked exceptions from reflection or from the target method escape through
            // sneakyThrow, so run keeps its plain Runnable signature.
            throw sneakyThrow(undeclared);
        }
    }

    public Object invoke(int op, Object... args) {
        return dispatch(op, args);
    }

    @Override
    public void run() {
        dispatch(104227);
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
