package orion.acquila.libra.net;

import android.content.Context;

import androidx.exifinterface.media.a_2;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.pelriren.pelnelin.db.PelneLinDatabase;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Runs a raw {@link SimpleSQLiteQuery}, bound to a flag and a row id, through the PelneLin DAO.
 *
 * <p>The query text is decoded at runtime; only the bind values (Boolean flag and row id)
 * appear as plain arguments.
 *
 * <p>After executing the query, the task acquires the provided {@code lock} object,
 * flips {@code done[0] = true}, and calls {@code notifyAll()} so that the waiting
 * thread can proceed.
 */
public class DatabaseWriteTask implements Runnable {

    final TerminalBridge repository;

    /** First bind value of the query. */
    final boolean replace;

    /** Second bind value of the query. */
    final int rowId;

    /** Monitor used by the waiter thread; updated after execution. */
    final Object lock;

    /** One-element flag array; set to <code>true</code> once the query has run. */
    final boolean[] done;

    /**
     * @param repository owner of this task
     * @param newState   first bind value
     * @param rowKey     second bind value
     * @param lock       monitor to notify upon completion
     * @param doneFlag   one-element array toggled to <code>true</code>
     */
    public DatabaseWriteTask(TerminalBridge repository,
                             boolean newState,
                             int rowKey,
                             Object lock,
                             boolean[] doneFlag) {
        this.repository = repository;
        this.replace = newState;
        this.rowId = rowKey;
        this.lock = lock;
        this.done = doneFlag;
    }

    @Override
    public void run() {
        try {
            /* SQL template is decoded at runtime. */
            short firstKey = (short) ~(OpaqueOffset.value() ^ 0x5b09);
            short secondKey = (short) ~(OpaqueOffset.value() ^ 0x62ed);
            SimpleSQLiteQuery query =
                    new SimpleSQLiteQuery(
                            DatabaseLoader.decodeName(
                                    "",
                                    firstKey,
                                    secondKey
                            ),
                            new Object[]{ replace, rowId }
                    );

            /* Reflectively obtain a Context from the stored application context. */
            Context appContext = PelneLinController.appContext;
            short classKey = (short) (OpaqueSalt.value() ^ 0x74f9);
            int[] classCodes = new int[23];
            CharReader reader = new CharReader("");
            int length = 0;
            while (reader.hasNext()) {
                int cp = reader.nextChar();
                Transform tr = Transform.select(cp);
                classCodes[length] = a_2.C(classKey, length, tr.rotate(cp), tr);
                length++;
            }
            Class<?> contextClass = a_2.k(classCodes, 0, length);
            short nameKey = (short) (OpaqueMask.value() ^ 0x7ff2);
            short nameBias = (short) (OpaqueMask.value() ^ 0x2ba3);
            Method contextGetter = contextClass.getMethod(TextDecoder.decode("", nameKey, nameBias), (Class<?>[]) null);
            Object context;
            try {
                contextGetter.setAccessible(true);
                context = contextGetter.invoke(appContext, (Object[]) null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            PelneLinDatabase.getInstance((Context) context).getPelneLinDao().queryNumber(query);

            /* Notify waiting thread that the query has run. */
            synchronized (lock) {
                done[0] = true;
                lock.notifyAll();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows any throwable without wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
