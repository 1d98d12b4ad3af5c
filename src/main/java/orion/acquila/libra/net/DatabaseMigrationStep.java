/*
 * Room migration that runs one SQL statement built at run time. migrate passes the database with a
 * fixed id to runMigrationSql, which acts only when that id's remainder against a seed-derived
 * modulus is 2. It then rebuilds the statement one character at a time and executes it. dispatch
 * exposes the same entry point to callers with other ids.
 */
package orion.acquila.libra.net;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class DatabaseMigrationStep extends Migration {
    public DatabaseMigrationStep(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    private Object runMigrationSql(int id, Object... args) {
        // Any other remainder returns null without touching the database, so the step then makes
        // no schema change.
        if (id % (0x3ab574e5 ^ SeedMixer.nextInt()) != 2) {
            return null;
        }
        SupportSQLiteDatabase supportSQLiteDatabase = (SupportSQLiteDatabase) args[0];
        // Decodes the migration statement.
        short key = (short) (KeySlotTable.getHashSeedInt() ^ 0xffffe367);
        int seed = KeySlotTable.getHashSeedInt();
        // Bitwise this equals the complement of (seed xor 0x3c37), kept to 16 bits.
        short step = (short) (~seed & ~0x3c37 | 0x3c37 & seed);
        int[] chars = new int[135];
        CharReader reader = new CharReader("");
        int length = 0;
        while (reader.hasNext()) {
            int code = reader.nextChar();
            Transform transform = Transform.select(code);
            int value = transform.rotate(code);
            short[] mixValues = MixTable.values;
            short mixValue = mixValues[length % mixValues.length];
            // Each position gets its own offset, length times step plus key, and the mix entry
            // cycles by position modulo the table length.
            int offset = length * step + key;
            chars[length] = transform.mix(value - (mixValue ^ offset));
            length++;
        }
        // Only the first length characters are executed, not the whole 135-slot buffer.
        supportSQLiteDatabase.execSQL(new String(chars, 0, length));
        return null;
    }

    public Object dispatch(int id, Object... args) {
        return runMigrationSql(id, args);
    }

    @Override
    public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        runMigrationSql(30727, supportSQLiteDatabase);
    }
}
