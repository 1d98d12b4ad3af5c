package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class SchemaMigration6 extends Migration {
    public SchemaMigration6(int i, int i2) {
        super(i, i2);
    }

    private Object handle(int i, Object... objArr) {
        if (i % (DispatchKey.value() ^ 0x3ab574e5) != 2) {
            return null;
        }
        SupportSQLiteDatabase database = (SupportSQLiteDatabase) objArr[0];
        // Decodes the migration statement.
        short key = (short) (DispatchKey.value() ^ 0x1d57);
        int[] statement = new int[98];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMap map = GlyphMap.of(codePoint);
            statement[length] = a_2.A(key & length, key | length, map.indexOf(codePoint), map);
            length = (length | 1) + (length & 1);
        }
        database.execSQL(new String(statement, 0, length));
        return null;
    }

    public Object dispatch(int i, Object... objArr) {
        return handle(i, objArr);
    }

    @Override // androidx.room.migration.Migration
    public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        handle(23353, supportSQLiteDatabase);
    }
}
