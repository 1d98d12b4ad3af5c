package orion.acquila.libra.net;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class VersionMigration extends Migration {

    public VersionMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    private Object applyMigration(int op, Object... args) {
        switch (op % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            case 2:
                SupportSQLiteDatabase database = (SupportSQLiteDatabase) args[0];
                int resolved0 = SeedMixer.nextInt();
                database.execSQL(TransactionStarter.decodeString("", (short) (~resolved0 & 0x75c1 | ~0x75c1 & resolved0)));
                return null;
        }
        return null;
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) { applyMigration(54078, new Object[]{ database }); }

    public Object dispatch(int i, Object... args) { return applyMigration(i, args); }
}
