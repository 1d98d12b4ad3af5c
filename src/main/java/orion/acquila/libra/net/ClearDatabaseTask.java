package orion.acquila.libra.net;

import com.pelriren.pelnelin.db.PelneLinDatabase;

/**
 * Task to clear the local database.
 *
 * <p>Clears all tables in the local database when the task is executed.</p>
 *
 */
public class ClearDatabaseTask implements Runnable {

    final ReflectiveRunner session;

    public ClearDatabaseTask(ReflectiveRunner d) {
        this.session = d;
    }

    private Object clearDatabase(int v, Object... e) {
        if (v % (SeedMixer.nextInt() ^ 0x3ab574e5) != 991) {
            return null;
        }

        PelneLinDatabase.getInstance(PelneLinController.appContext).clearAllTables();
        return null;
    }

    public Object dispatch(int v, Object... e) {
        return clearDatabase(v, e);
    }

    @Override
    public void run() {
        clearDatabase(120204);
    }
}
