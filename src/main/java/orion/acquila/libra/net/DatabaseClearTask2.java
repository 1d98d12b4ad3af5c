package orion.acquila.libra.net;

import com.pelriren.pelnelin.db.PelneLinDatabase;

public class DatabaseClearTask2 implements Runnable {

    final VaultInitTask owner;

    public DatabaseClearTask2(VaultInitTask owner) {
        this.owner = owner;
    }

    // Clears every table only for a selector that maps to 0x3df.
    private Object handle(int selector, Object... args) {
        if (selector % (SeedMixer.nextInt() ^ 0x3ab574e5) != 0x3df) {
            return null;
        }
        PelneLinDatabase.getInstance(PelneLinController.appContext).clearAllTables();
        return null;
    }

    public Object dispatch(int selector, Object... args) {
        return handle(selector, args);
    }

    @Override
    public void run() {
        handle(117746);
    }
}
