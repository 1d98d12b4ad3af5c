/*
 * Clears every table of the local database when run, but only if the code passed in (3449 from
 * run) leaves remainder 991 when divided by SeedMixer.nextInt() ^ 0x3ab574e5.
 */
package orion.acquila.libra.net;

import com.pelriren.pelnelin.db.PelneLinDatabase;

public class ResetDatabaseTask implements Runnable {

    public static String statusText = "";
    public static double amount;

    private Object resetDatabase(int v, Object... e) {
        if (v % (SeedMixer.nextInt() ^ 0x3ab574e5) == 991) {
            PelneLinDatabase.getInstance(PelneLinController.appContext).clearAllTables();
        }
        return null;
    }

    public Object dispatch(int v, Object... e) {
        return resetDatabase(v, e);
    }

    @Override
    public void run() {
        resetDatabase(3449);
    }
}
