package orion.acquila.libra.net;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Database step 14 to 15. The sources hold no schema change for it (the other steps' SQL is
 * hidden), so it leaves the tables as they are.
 */
public class SchemaMigration extends Migration {
    public SchemaMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase db) {
    }
}
