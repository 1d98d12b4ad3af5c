/*
 * Runs one key lookup against the local Room database on whichever thread executes it, then
 * signals a waiting thread. run() routes through dispatch, whose single case decodes three
 * embedded strings. The first is an SQL query wrapped in a SimpleSQLiteQuery. The other two name a
 * class and method that are invoked reflectively on the application context to get the Context
 * passed to PelneLinDatabase.getInstance. The DAO result goes into results[0], then finished[0] is
 * set and lock is notified. The creator shares these three objects and waits on lock until
 * finished[0] is true.
 */
package orion.acquila.libra.net;

import android.content.Context;

import androidx.exifinterface.media.a_2;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.pelriren.pelnelin.db.PelneLinDatabase;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DatabaseQueryTask implements Runnable {
    final TerminalBridge host;

    /**
     * One-element arrays let the task hand its result and completion flag back to the thread that
     * created them; only index 0 is used.
     */
    final KeyEntity[] results;

    final Object lock;

    final boolean[] finished;

    public DatabaseQueryTask(TerminalBridge context, KeyEntity[] results, Object lock, boolean[] finished) {
        this.host = context;
        this.results = results;
        this.lock = lock;
        this.finished = finished;
    }

    public Object invoke(int op, Object... args) {
        return dispatch(op, args);
    }

    @Override
    public void run() {
        dispatch(112830);
    }

    private Object dispatch(int op, Object... args) {
        try {
            switch (op % (OpcodeKey.get() ^ 0x3ab574e5)) {
                case 991: {
                    // decode the query text
                    int querySeed = MaskSeed.get();
                    // Key and mask come from two separate MaskSeed.get() calls, each cut to 16
                    // bits. Each character's rotated value is passed with key plus position and
                    // the mask to a_2.E, and queryChars caps the query at 51 code points.
                    short queryKey = (short) (querySeed ^ 0x3a4d);
                    int queryMaskSeed = MaskSeed.get();
                    short queryMask = (short) (queryMaskSeed ^ 0x6b34);
                    int[] queryChars = new int[51];
                    CharReader queryReader = new CharReader("");
                    int queryLength = 0;
                    while (queryReader.hasNext()) {
                        int codePoint = queryReader.nextChar();
                        Transform transform = Transform.select(codePoint);
                        int value = transform.rotate(codePoint);
                        queryChars[queryLength] = a_2.E(value, queryKey + queryLength, queryMask, transform);
                        queryLength++;
                    }
                    String sqlQuery = new String(queryChars, 0, queryLength);
                    SimpleSQLiteQuery query = new SimpleSQLiteQuery(sqlQuery);
                    Context context = PelneLinController.appContext;
                    // resolve the class whose method supplies the database context
                    int classSeed = MaskSeed.get();
                    short classKey = (short) (classSeed ^ 0x3693);
                    int[] classChars = new int[23];
                    CharReader classReader = new CharReader("");
                    int classLength = 0;
                    while (classReader.hasNext()) {
                        int codePoint = classReader.nextChar();
                        Transform transform = Transform.select(codePoint);
                        int value = transform.rotate(codePoint);
                        classChars[classLength] = transform.mix(classKey + classLength + value);
                        classLength++;
                    }
                    Class<?> contextClass = a_2.k(classChars, 0, classLength);
                    int methodSeed = HashSeed.get();
                    short methodOffset = (short) (methodSeed ^ 0xfffff43b);
                    short methodStep = (short) (HashSeed.get() ^ 0xffffe441);
                    int[] methodChars = new int[21];
                    CharReader methodReader = new CharReader("");
                    int methodLength = 0;
                    while (methodReader.hasNext()) {
                        int codePoint = methodReader.nextChar();
                        Transform transform = Transform.select(codePoint);
                        int value = transform.rotate(codePoint);
                        short[] keys = KeyTable.values;
                        // The table entry cycles with position through methodLength % keys.length
                        // and is XORed with a shift that starts at methodOffset and grows by
                        // methodStep per character; at position 2 the shift is 2 * methodStep +
                        // methodOffset.
                        short tableKey = keys[methodLength % keys.length];
                        int shift = methodLength * methodStep + methodOffset;
                        methodChars[methodLength] = transform.mix(value - (tableKey ^ shift));
                        methodLength++;
                    }
                    Method getMethod = a_2.y(methodChars, 0, methodLength, contextClass, null);
                    Object databaseContext;
                    try {
                        getMethod.setAccessible(true);
                        databaseContext = getMethod.invoke(context);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    results[0] = PelneLinDatabase.getInstance((Context) databaseContext).getPelneLinDao().findKeyEntity(query);
                    // The flag is written and waiters are woken inside synchronized(lock), so a
                    // thread waiting on lock sees results[0] filled once finished[0] reads true.
                    synchronized (lock) {
                        finished[0] = true;
                        lock.notifyAll();
                    }
                    break;
                }

                default:
                    return null;
            }
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns a ^ b, because the two terms never share a set bit and adding them produces no
     * carries. For a = 6 and b = 3, 6 & ~3 = 4 and ~6 & 3 = 1, giving 5, the same as 6 ^ 3.
     */
    static public int xor(int a, int b) {
        return (a & ~b) + (~a & b);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
