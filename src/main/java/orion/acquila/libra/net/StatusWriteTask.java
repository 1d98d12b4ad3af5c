/*
 * Runs on its own thread and writes one enabled value into every row of the Setting table with a
 * raw SQL update. It then wakes the caller that waits on the shared lock for done[0].
 */
package orion.acquila.libra.net;

import android.content.Context;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.pelriren.pelnelin.db.PelneLinDatabase;

/** Enables or disables the terminal's permissions for TerminalBridge.setEnabled. */
public class StatusWriteTask implements Runnable {
    final TerminalBridge owner;
    final boolean status;
    final Object lock;
    final boolean[] done;

    public StatusWriteTask(TerminalBridge owner, boolean status, Object lock, boolean[] done) {
        this.owner = owner;
        this.status = status;
        this.lock = lock;
        this.done = done;
    }

    @Override
    public void run() {
        Context context = PelneLinController.appContext.getApplicationContext();
        PelneLinDatabase.getInstance(context).getPelneLinDao()
                .queryNumber(new SimpleSQLiteQuery("UPDATE `Setting` SET `enabled` = ?", new Object[]{status ? 1 : 0}));
        // done[0] is set under the lock before notifyAll, so a waiter that checks it in a loop
        // cannot miss a signal sent before it started waiting.
        synchronized (lock) {
            done[0] = true;
            lock.notifyAll();
        }
    }
}
