/*
 * Runs a one-row session query and hands the record back through shared arrays, signalling a lock
 * when done.
 */
package orion.acquila.libra.net;

import android.content.Context;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.pelriren.pelnelin.db.PelneLinDatabase;

/** Reads the stored session record for TerminalBridge.getSession. */
public class DatabaseQueryTask2 implements Runnable {
    final TerminalBridge owner;
    /**
     * Single-slot arrays serve as out parameters, since run returns nothing; slot zero holds the
     * result and the flag.
     */
    final TerminalRecord[] results;
    final Object lock;
    final boolean[] done;

    public DatabaseQueryTask2(TerminalBridge owner, TerminalRecord[] results, Object lock, boolean[] done) {
        this.owner = owner;
        this.results = results;
        this.lock = lock;
        this.done = done;
    }

    @Override
    public void run() {
        Context context = PelneLinController.appContext.getApplicationContext();
        results[0] = PelneLinDatabase.getInstance(context).getPelneLinDao()
                .findTerminalRecord(new SimpleSQLiteQuery("SELECT * FROM `TerminalRecord` LIMIT 1"));
        // The result is stored before the flag is set under the lock, so a waiter woken by
        // notifyAll sees both.
        synchronized (lock) {
            done[0] = true;
            lock.notifyAll();
        }
    }
}
