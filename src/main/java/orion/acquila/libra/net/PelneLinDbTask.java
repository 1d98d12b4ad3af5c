/*
 * Runnable that stores a CipherEntity through the PelneLin database DAO and then wakes threads
 * waiting on a shared monitor. The database needs a Context, obtained by reflectively invoking a
 * method resolved at run time on PelneLinController.appContext. After the insert it sets
 * doneFlag[0] and calls notifyAll under the monitor's lock. A waiter must therefore synchronize on
 * the same monitor and loop on the flag. Any failure propagates unchecked, leaving the flag false
 * and sending no notification.
 */
package orion.acquila.libra.net;

import android.content.Context;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.db.PelneLinDatabase;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PelneLinDbTask implements Runnable {
    final TerminalBridge source;
    final CipherEntity entity;
    final Object monitor;
    final boolean[] doneFlag;

    /**
     * doneFlag is a one-element array shared with the creator, so completion is visible outside
     * this task.
     */
    public PelneLinDbTask(TerminalBridge terminalBridge, CipherEntity cipherEntity, Object obj, boolean[] zArr) {
        this.source = terminalBridge;
        this.entity = cipherEntity;
        this.monitor = obj;
        this.doneFlag = zArr;
    }

    // Resolves a context accessor by reflection, stores the entity and signals waiters on the monitor.
    private Object insertIntoDatabase(int selector, Object... args) {
        try {
            // Only a remainder of 991 runs the insert; otherwise run() does nothing and nobody is
            // notified.
            if (selector % (SeedMixer.nextInt() ^ 0x3ab574e5) != 991) {
                return null;
            }
            // If appContext is null, invoking an instance method on it throws
            // NullPointerException, which propagates through sneakyThrow.
            Context appContext = PelneLinController.appContext;
            int seed = RandomSource.getSeedInt();
            short key = (short) ~(seed ^ 0x4b9d);
            int[] classChars = new int[23];
            CharReader reader = new CharReader("");
            int idx = 0;
            while (reader.hasNext()) {
                int ch = reader.nextChar();
                Transform t = Transform.select(ch);
                int value = t.rotate(ch);
                short[] keys = KeyTable.keys;
                short tableKey = keys[idx % keys.length];
                classChars[idx] = t.mix((tableKey ^ (key + key + idx)) + value);
                idx++;
            }
            Class targetClass = a_2.k(classChars, 0, idx);
            short methodKey = (short) (MaskSource.nextMask() ^ 0x6187);
            int[] methodChars = new int[21];
            CharReader methodReader = new CharReader("");
            int methodIdx = 0;
            while (methodReader.hasNext()) {
                int ch = methodReader.nextChar();
                Transform t = Transform.select(ch);
                int value = t.rotate(ch);
                methodChars[methodIdx] = t.mix(value - (methodKey + methodKey + methodKey + methodIdx));
                methodIdx++;
            }
            Method method = a_2.y(methodChars, 0, methodIdx, targetClass, null);
            Object result;
            try {
                method.setAccessible(true);
                // A null argument array invokes the method with no arguments.
                result = method.invoke(appContext, null);
            } catch (InvocationTargetException e) {
                // Unwrapping rethrows the method's own exception instead of the reflection
                // wrapper.
                throw e.getCause();
            }
            PelneLinDatabase.getInstance((Context) result).getPelneLinDao().insertCipherEntity(this.entity);
            // The flag is set before notifyAll while holding the lock, so a waiter that wakes
            // always sees true.
            synchronized (this.monitor) {
                this.doneFlag[0] = true;
                this.monitor.notifyAll();
                return null;
            }
        } catch (Throwable thrown) {
            // Rethrows checked exceptions without declaring them, so run() can propagate them.
            throw sneakyThrow(thrown);
        }
    }

    public Object dispatch(int selector, Object... args) {
        return insertIntoDatabase(selector, args);
    }

    @Override
    public void run() {
        insertIntoDatabase(91937);
    }

    /**
     * The cast to T is erased at run time, so the throwable is thrown unchanged and the
     * RuntimeException return type never materializes.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
