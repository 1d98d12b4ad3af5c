package orion.acquila.libra.net;

import com.pelriren.pelnelin.db.PelneLinDatabase;

public class DatabaseClearTask implements Runnable {
    final ServiceStarter2 holder;

    public DatabaseClearTask(ServiceStarter2 serviceStarter2) {
        this.holder = serviceStarter2;
    }

    private Object clearDatabase(int command, Object... args) {
        if (command % (SeedMixer.nextInt() ^ 0x3ab574e5) != 991) {
            return null;
        }
        PelneLinDatabase.getInstance(PelneLinController.appContext).clearAllTables();
        return null;
    }

    public Object dispatch(int command, Object... args) {
        return this.clearDatabase(command, args);
    }

    @Override
    public void run() {
        clearDatabase(77189);
    }
}
