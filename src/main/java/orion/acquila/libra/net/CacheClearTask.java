/*
 * Runs a database query for a caller thread and signals it when finished. run builds a SQL query
 * string and a class name and method name character by character. It looks the method up
 * reflectively, calls it on PelneLinController.appContext and passes the returned Context to
 * PelneLinDatabase, whose DAO runs the query through queryCount. Only after that call returns does
 * it set doneFlag[0] and notify waiters on lock. Any throwable from these steps is rethrown
 * unchanged.
 */
package orion.acquila.libra.net;

import android.content.Context;

import androidx.exifinterface.media.a_2;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.pelriren.pelnelin.db.PelneLinDatabase;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CacheClearTask implements Runnable {

    /**
     * Stored by the constructor; run does not read it.
     */
    final TerminalBridge tracker;
    /**
     * Shared monitor: a thread waiting for this task must wait on the same object to be woken by
     * run.
     */
    final Object lock;
    /**
     * One-element array shared with the waiting thread, so the completion flag written here is
     * visible to it through the same reference.
     */
    final boolean[] doneFlag;
    /**
     * Float.compareTo orders NaN above every other value and 0.0 above -0.0, so NaN returns true
     * against any ratio, and 0.0 against a ratio of -0.0 also returns true.
     */
    public static boolean isAbove(float value) {
        return Float.valueOf(value).compareTo(Float.valueOf(StateHolder.ratio)) > 0;
    }

    public CacheClearTask(TerminalBridge tracker, Object lock, boolean[] doneFlag) {
        this.tracker = tracker;
        this.lock = lock;
        this.doneFlag = doneFlag;
    }

    // Routes an encoded call id to the matching member.
    public Object dispatch(int id, Object... args) {
        // Only the remainder 991 triggers run; every id returns null either way.
        if (id % (DispatchSeed.value() ^ 0x3ab574e5) == 991) {
            run();
        }
        return null;
    }

    @Override
    public void run() {
        try {
            // Each source character picks its own Transform, and the key is mixed with the
            // position qi, so equal characters at different positions give different code points.
            short queryKey = (short) (QuerySeed.value() ^ 0x7417);
            int[] qbuf = new int[29];
            CharReader qr = new CharReader("");
            int qi = 0;
            while (qr.hasNext()) { int d = qr.nextChar(); Transform t = Transform.select(d);
                qbuf[qi] = t.mix(t.rotate(d) + (qi ^ queryKey)); qi++; }
            // The built code points become the raw SQL text, with no bind arguments.
            SimpleSQLiteQuery query = new SimpleSQLiteQuery(new String(qbuf, 0, qi));

            Context context = PelneLinController.appContext;

            // The context accessor is looked up reflectively
            short classKey = (short) ~(LabelSeed.value() ^ 0x15c8);
            short classShift = (short) (LabelSeed.value() ^ 0x2fd1);
            int[] cbuf = new int[23];
            CharReader cr = new CharReader("");
            int ci = 0;
            while (cr.hasNext()) { int d = cr.nextChar(); Transform t = Transform.select(d);
                // Combines the key with the position both by AND and by OR, plus a shift, for each
                // character of the class name.
                cbuf[ci] = a_2.h(classKey & ci, classKey | ci, t.rotate(d), classShift, t); ci++; }
            Class<?> contextClass = a_2.k(cbuf, 0, ci);

            short methodKey = (short) (DispatchSeed.value() ^ 0x65b2);
            int[] mbuf = new int[21];
            CharReader mr = new CharReader("");
            int mi = 0;
            while (mr.hasNext()) { int d = mr.nextChar(); Transform t = Transform.select(d);
                short[] table = KeyTable.entries;
                // The key table is read cyclically via mi % table.length, so names longer than the
                // table wrap around it.
                mbuf[mi] = t.mix(t.rotate(d) - (table[mi % table.length] ^ (methodKey + mi))); mi++; }
            Method method = a_2.y(mbuf, 0, mi, contextClass, null);

            Object ctx;
            try {
                // Allows a non-public accessor to be invoked.
                method.setAccessible(true);
                ctx = method.invoke(context, (Object[]) null);
            } catch (InvocationTargetException e) {
                // Unwraps the reflection wrapper so the caller sees the accessor's own exception.
                throw e.getCause();
            }

            // The reflective result is cast to Context. A result of another type throws
            // ClassCastException, which reaches the outer catch.
            PelneLinDatabase.getInstance((Context) ctx).getPelneLinDao().queryCount(query);
            // notifyAll requires holding the monitor, and writing the flag inside the same block
            // lets a waiter that checks it under lock see true without missing the notification.
            synchronized (lock) {
                doneFlag[0] = true;
                lock.notifyAll();
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; its RuntimeException return type only lets this be
            // written as a throw statement.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException occurs and the original
        // throwable, checked or not, propagates as is.
        throw (T) thrown;
    }
}
