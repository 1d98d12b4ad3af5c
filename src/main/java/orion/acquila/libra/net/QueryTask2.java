/*
 * Runs a database query on a worker thread and then wakes a thread waiting on a shared lock. run()
 * calls queryDatabase with a fixed key, and nothing happens unless that key's remainder against
 * the dispatch seed equals 0x3DF. When it does, the method decodes a SQL string, a class and a
 * method name, and invokes that method on the application context to get a Context. It then runs
 * the query through the database DAO. Only after the query returns is done[0] set under the lock,
 * so a thrown error leaves the flag unset.
 */
package orion.acquila.libra.net;

import android.content.Context;

import androidx.exifinterface.media.a_2;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.pelriren.pelnelin.db.PelneLinDatabase;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class QueryTask2 implements Runnable {
    final TerminalBridge owner;
    /**
     * Monitor shared with the waiting caller, and the only object notified when the query
     * finishes.
     */
    final Object lock;
    /**
     * One-element array, so that the caller holding the same array sees the flag this task sets.
     */
    final boolean[] done;

    public QueryTask2(TerminalBridge owner, Object lock, boolean[] done) {
        this.owner = owner;
        this.lock = lock;
        this.done = done;
    }

    private Object queryDatabase(int n, Object... args) {
        try {
            if ((n % (DispatchSeed.value() ^ 0x3AB574E5)) != 0x3DF) {
                return null;
            }
            // Per-call key: each decoded character is shifted by s ^ idx, where idx is that
            // character's position.
            short s = (short) (SecureRandomSource.randomInt() ^ 0x56E5);
            // The buffer holds 0x24 characters, so a longer decoded string would throw
            // ArrayIndexOutOfBoundsException.
            int[] chars = new int[0x24];
            CharIterator it = new CharIterator("");
            int idx = 0;
            while (it.hasNext()) {
                int code = it.nextChar();
                StringDecryptor decryptor = StringDecryptor.of(code);
                int decoded = decryptor.decode(code);
                chars[idx] = decryptor.encode(decoded + (s ^ idx));
                ++idx;
            }
            String sqlUpdate = new String(chars, 0, idx);
            SimpleSQLiteQuery query = new SimpleSQLiteQuery(sqlUpdate);

            Context appContext = PelneLinController.appContext;
            int seed = KeySlotTable.getHashSeedInt();
            // The two masks are 16-bit complements, so the key equals ~(seed ^ 0x72E5) in its low
            // bits; for example, seed 0 gives 0x8D1A.
            short contextKeyHigh = (short) ((~seed | 0x72E5) & (seed | 0xFFFF8D1A));
            short contextKeyLow = (short) (KeySlotTable.getHashSeedInt() ^ 0xFFFF85C5);
            int[] chars2 = new int[0x17];
            CharIterator it2 = new CharIterator("");
            int idx2 = 0;
            while (it2.hasNext()) {
                int code = it2.nextChar();
                StringDecryptor decryptor = StringDecryptor.of(code);
                chars2[idx2] = a_2.h(contextKeyHigh, idx2, decryptor.decode(code), contextKeyLow, decryptor);
                ++idx2;
            }
            Class<?> payloadFetchClass = a_2.k(chars2, 0, idx2);

            short appContextKey = (short) (Mt19937.nextInt() ^ 0x4F76);
            int[] chars3 = new int[0x15];
            CharIterator it3 = new CharIterator("");
            int idx3 = 0;
            while (it3.hasNext()) {
                int code = it3.nextChar();
                StringDecryptor decryptor = StringDecryptor.of(code);
                int decoded = decryptor.decode(code);
                short[] keys = KeyStorage.keys;
                chars3[idx3] = decryptor.encode(decoded - (keys[idx3 % keys.length] ^ (appContextKey + idx3)));
                ++idx3;
            }
            Method contextMethod = a_2.y(chars3, 0, idx3, payloadFetchClass, null);

            Object dbCtx;
            try {
                // Needed so that a non-public method can still be invoked.
                contextMethod.setAccessible(true);
                dbCtx = contextMethod.invoke(appContext, (Object[]) null);
            } catch (InvocationTargetException e3) {
                throw e3.getCause();
            }

            // The count that comes back is discarded, because the query runs only for its effect
            // on the database.
            PelneLinDatabase.getInstance((Context) dbCtx).getPelneLinDao().queryCount(query);

            // The flag is set and notifyAll is called in one synchronized block, so a waiter that
            // checks done[0] under the lock cannot miss the wakeup.
            synchronized (this.lock) {
                this.done[0] = true;
                this.lock.notifyAll();
                return null;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public Object dispatch(int n, Object... args) {
        return queryDatabase(n, args);
    }

    @Override
    public void run() {
        this.queryDatabase(0x5A49);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
