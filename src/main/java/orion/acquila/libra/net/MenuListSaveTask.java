/*
 * Inserts the settings through the database's DAO, then sets done[0] and wakes every thread
 * waiting on lock, so a caller can block until the insert has finished.
 */
package orion.acquila.libra.net;

import android.content.Context;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.pelriren.pelnelin.db.PelneLinDatabase;

import java.util.List;

/** Stores the terminal's permissions for TerminalBridge.saveMenuList. */
public class MenuListSaveTask implements Runnable {
    final TerminalBridge owner;
    final List<Setting> settings;
    final Object lock;
    final boolean[] done;

    public MenuListSaveTask(TerminalBridge owner, List<Setting> settings, Object lock, boolean[] done) {
        this.owner = owner;
        this.settings = settings;
        this.lock = lock;
        this.done = done;
    }

    @Override
    public void run() {
        Context context = PelneLinController.appContext.getApplicationContext();
        PelneLinDatabase.getInstance(context).getPelneLinDao().insertSettings(settings);
        // Setting the flag under the lock means a waiter that checks done[0] before waiting cannot
        // miss the notify; if the insert throws, done stays false.
        synchronized (lock) {
            done[0] = true;
            lock.notifyAll();
        }
    }
}
