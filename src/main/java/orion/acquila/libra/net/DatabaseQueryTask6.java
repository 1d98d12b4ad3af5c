/*
 * Fetches the first stored configuration entity on whatever thread runs it and passes it out
 * through the shared result array.
 */
package orion.acquila.libra.net;

import android.content.Context;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.pelriren.pelnelin.db.PelneLinDatabase;

/** Reads the stored configuration entry for TerminalBridge.getConfig. */
public class DatabaseQueryTask6 implements Runnable {
    final TerminalBridge owner;
    final ConfigEntity[] results;
    final Object lock;
    final boolean[] done;

    public DatabaseQueryTask6(TerminalBridge owner, ConfigEntity[] results, Object lock, boolean[] done) {
        this.owner = owner;
        this.results = results;
        this.lock = lock;
        this.done = done;
    }

    @Override
    public void run() {
        // Needs PelneLinController.appContext to be set before run is called.
        Context context = PelneLinController.appContext.getApplicationContext();
        // LIMIT 1 keeps the read to at most one row, whichever the table yields first.
        results[0] = PelneLinDatabase.getInstance(context).getPelneLinDao()
                .findConfigEntity(new SimpleSQLiteQuery("SELECT * FROM `ConfigEntity` LIMIT 1"));
        // Flag and notifyAll both happen under the lock, so a thread waiting on it wakes only
        // after the result is stored.
        synchronized (lock) {
            done[0] = true;
            lock.notifyAll();
        }
    }
}
