/*
 * A Runnable that, when run, sends a fixed control value to a private dispatcher. Only when that
 * value reduces to case 991 does it call clearAllTables on the PelneLinDatabase instance built
 * from PelneLinController.appContext.
 */
package orion.acquila.libra.net;

import com.pelriren.pelnelin.db.PelneLinDatabase;

public class ClearDatabaseTask2 implements Runnable {
    final ServiceBootstrap bootstrap;

    public ClearDatabaseTask2(ServiceBootstrap cSaClient) {
        bootstrap = cSaClient;
    }

    private Object dispatchField(int control, Object... args) {
        // The case index is control modulo the SeedMixer value XOR a fixed mask. Any index other
        // than 991 returns null and touches no database.
        int index = control % (SeedMixer.nextInt() ^ 0x3ab574e5);
        switch (index) {
            case 991:
                break;
            default:
                return null;
        }
        PelneLinDatabase.getInstance(PelneLinController.appContext).clearAllTables();
        return null;
    }

    public Object dispatch(int control, Object... args) {
        return dispatchField(control, args);
    }

    @Override
    public void run() {
        dispatchField(50151);
    }
}
