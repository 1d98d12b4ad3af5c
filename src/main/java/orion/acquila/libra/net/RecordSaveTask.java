/*
 * Runnable that inserts the profile through the database's DAO on whichever thread runs it, then
 * raises done[0] and wakes every thread waiting on lock.
 */
package orion.acquila.libra.net;

import android.content.Context;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.pelriren.pelnelin.db.PelneLinDatabase;

/** Stores the application profile for TerminalBridge.saveProfile. */
public class RecordSaveTask implements Runnable {
    final TerminalBridge owner;
    final AppProfile3 profile;
    final Object lock;
    final boolean[] done;

    public RecordSaveTask(TerminalBridge owner, AppProfile3 profile, Object lock, boolean[] done) {
        this.owner = owner;
        this.profile = profile;
        this.lock = lock;
        this.done = done;
    }

    @Override
    public void run() {
        Context context = PelneLinController.appContext.getApplicationContext();
        PelneLinDatabase.getInstance(context).getPelneLinDao().insertAppProfile(profile);
        // The flag is set under the same lock the waiters use. If the insert throws, this block
        // never runs and done[0] stays false.
        synchronized (lock) {
            done[0] = true;
            lock.notifyAll();
        }
    }
}
