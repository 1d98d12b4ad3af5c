/*
 * Inserts one CardAppInfo into the database and then wakes a thread that is waiting for the
 * result. It builds a class name and a method name at runtime and resolves them reflectively. It
 * calls that method on the application context to get the Context that PelneLinDatabase needs,
 * then inserts the record and finally sets done[0] under lock and calls notifyAll. The caller
 * shares lock and done with the task and waits on lock until done[0] is true. Any failure is
 * rethrown unchecked before the flag is set, so in that case no waiter is woken.
 */
package orion.acquila.libra.net;

import android.content.Context;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.db.PelneLinDatabase;
import com.pelriren.pelnelin.model.entity.CardAppInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CardAppInfoInsertTask
implements Runnable {
    final TerminalBridge bridge;
    final CardAppInfo info;
    /**
     * Monitor shared with the waiting caller; notifyAll is called on it after the insert.
     */
    final Object lock;
    /**
     * One-element array shared with the caller so the completion flag can be seen outside the
     * task; only index 0 is written.
     */
    final boolean[] done;

    public CardAppInfoInsertTask(TerminalBridge terminalBridge, CardAppInfo cardAppInfo, Object object, boolean[] booleanArray) {
        super();
        this.bridge = terminalBridge;
        this.info = cardAppInfo;
        this.lock = object;
        this.done = booleanArray;
    }

    // Only an id matching the runtime key does any work.
    private Object performInsert(int id, Object... args) {
        try {
            if (id % (MtKey.nextInt() ^ 0x3ab574e5) != 991) {
                return null;
            }
            Context appContext = PelneLinController.appContext;
            short classKey = (short) (MtKey.nextInt() ^ 0x2c3e);
            int[] classCodes = new int[23];
            CodePointReader classReader = new CodePointReader("");
            int classLength = 0;
            while (classReader.hasNext()) {
                int codePoint = classReader.next();
                CharMapper mapper = CharMapper.forChar(codePoint);
                // Each code point is lowered by classKey XOR its index before being mapped back
                // through the same CharMapper.
                classCodes[classLength] = mapper.fromValue(mapper.toValue(codePoint) - (classKey ^ classLength));
                classLength = (classLength | 1) + (classLength & 1);
            }
            Class targetClass = a_2.k(classCodes, 0, classLength);
            int seed = MtSource.nextInt();
            // (~s & ~c) | (c & s) sets the bits where seed and 0x72b8 agree, which is ~(seed ^
            // 0x72b8), truncated to 16 bits.
            short methodKey = (short) (~seed & ~0x72b8 | 0x72b8 & seed);
            int[] methodCodes = new int[21];
            CodePointReader methodReader = new CodePointReader("");
            int methodLength = 0;
            while (methodReader.hasNext()) {
                int codePoint = methodReader.next();
                CharMapper mapper = CharMapper.forChar(codePoint);
                methodCodes[methodLength] = a_2.B(methodKey, methodKey, methodLength, mapper.toValue(codePoint), mapper);
                methodLength = (methodLength | 1) + (methodLength & 1);
            }
            // The context for the database is obtained reflectively from the application context.
            Method method = a_2.y(methodCodes, 0, methodLength, targetClass, null);
            Object context;
            try {
                // setAccessible is needed for the reflective call to reach a method that is not
                // public.
                method.setAccessible(true);
                // A null argument array is accepted by Method.invoke for a method with no
                // parameters.
                context = method.invoke(appContext, null);
            } catch (InvocationTargetException e) {
                // Unwrapping means the outer catch rethrows the called method's own exception
                // rather than the reflection wrapper.
                throw e.getCause();
            }
            PelneLinDatabase.getInstance((Context) context).getPelneLinDao().insertCardAppInfo(this.info);
            // The flag is set and notifyAll is called while holding lock, so a waiter that tests
            // done[0] in a block synchronized on the same lock cannot miss the signal.
            synchronized (this.lock) {
                this.done[0] = true;
                this.lock.notifyAll();
                return null;
            }
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions leave performInsert, even though it declares none.
            throw rethrow(thrown);
        }
    }

    public Object invoke(int id, Object... args) {
        return performInsert(id, args);
    }

    @Override
    public void run() {
        performInsert(55067);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable passes through unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
