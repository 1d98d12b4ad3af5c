/*
 * Runnable holding a TelemetryService; run sends a fixed code to dispatch, whose single case
 * clears every table of the PelneLinDatabase instance for PelneLinController.appContext.
 */
package orion.acquila.libra.net;

import com.pelriren.pelnelin.db.PelneLinDatabase;

/**
 * Background task that clears all tables from the internal database.
 */
public class DatabaseCleaner implements Runnable {
    final TelemetryService owner;

    public DatabaseCleaner(TelemetryService owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        dispatch(9594);
    }

    private Object dispatch(int code, Object... args) {
        // Any remainder other than 991 does nothing and returns null.
        int state = code % (SeedMixer.nextInt() ^ 0x3AB574E5);
        switch (state) {
            case 991: {
                PelneLinDatabase.getInstance(PelneLinController.appContext).clearAllTables();
                return null;
            }
            default: return null;
        }
    }

    public Object call(int code, Object... args) { return dispatch(code, args); }
}
