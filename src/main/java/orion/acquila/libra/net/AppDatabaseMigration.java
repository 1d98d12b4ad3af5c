/*
 * A Room Migration between the versions given to its constructor. When Room calls migrate, the
 * database is passed into dispatch, which decodes one SQL statement character by character and
 * runs it with execSQL. invoke exposes the same dispatch to other callers with any operation
 * number.
 */
package orion.acquila.libra.net;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class AppDatabaseMigration extends Migration {
    public AppDatabaseMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    private Object dispatch(int op, Object... args) {
        // The operation number is taken modulo a value derived from SeedMixer.nextInt(), and the
        // remainder picks the case. Any remainder without a case does nothing and returns null.
        switch (op % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            case 2:
                SupportSQLiteDatabase database = (SupportSQLiteDatabase) args[0];
                short seed0 = (short) (SeedProvider.intSeed() ^ 0x7bbf);
                // Decode the migration statement
                int[] codePoints1 = new int[120];
                CharReader it0 = new CharReader("");
                // The decoded text must fit the 120-slot buffer, because length indexes
                // codePoints1 directly.
                int length = 0;
                while (it0.hasNext()) {
                    int codePoint0 = it0.nextChar();
                    Transform transform0 = Transform.select(codePoint0);
                    int rotated0 = transform0.rotate(codePoint0);
                    int addend0 = seed0;
                    int sum0 = addend0;
                    // These two carry loops add without +: XOR gives the sum bits and AND shifted
                    // left gives the carry. The first loop doubles seed0 and the second adds the
                    // index; for example 5 plus 3 goes to 6 with carry 2, then 4 with carry 4,
                    // then 8.
                    while (addend0 != 0) {
                        int partial = sum0 ^ addend0;
                        addend0 = (addend0 & sum0) << 1;
                        sum0 = partial;
                    }
                    int addend1 = length;
                    while (addend1 != 0) {
                        int partial = sum0 ^ addend1;
                        addend1 = (addend1 & sum0) << 1;
                        sum0 = partial;
                    }
                    // Each code point is rotated by the transform chosen for it, lowered by twice
                    // seed0 plus its index, then mixed; at index 4 the amount subtracted is
                    // 2*seed0 + 4.
                    codePoints1[length] = transform0.mix(rotated0 - sum0);
                    length++;
                }
                String sql = new String(codePoints1, 0, length);
                database.execSQL(sql);
                return null;
            default:
                return null;
        }
    }

    public Object invoke(int op, Object... args) {
        return dispatch(op, args);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        dispatch(92177, database);
    }
}
