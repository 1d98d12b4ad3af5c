package orion.acquila.libra.net;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Database step 15 to 16. The sources hold no schema change for it (the other steps' SQL is
 * hidden), so it leaves the tables as they are.
 */
public class EmvDatabaseMigration extends Migration {
    public EmvDatabaseMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase db) {
    }
}
