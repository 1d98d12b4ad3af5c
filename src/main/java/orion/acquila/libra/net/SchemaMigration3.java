/*
 * Room Migration whose migrate hands the database to dispatch; case 2 rebuilds five SQL statements
 * and runs them one by one with execSQL in fixed order. Four are reconstructed inline from
 * CharReader tokens with keys from SeedProvider, OffsetProvider and RandomSource2, and one comes
 * from DatabaseLoader.decodeName. If any statement throws, the later ones are skipped and the
 * exception leaves migrate, failing the upgrade.
 */
package orion.acquila.libra.net;

import androidx.annotation.NonNull;
import androidx.exifinterface.media.a_2;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class SchemaMigration3 extends Migration {
    /**
     * Creates a new migration between {@code startVersion} and
     * {@code endVersion}.
     *
     * @param startVersion The start version of the database.
     * @param endVersion   The end version of the database after this migration
     *                     is applied.
     */
    public SchemaMigration3(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    /** Runs the SQL statements that alter the schema to the next version. */
    public void migrate(@NonNull SupportSQLiteDatabase database) { dispatch(33185, database);}

    private Object dispatch(int code, Object... args) {
        int state = code % (SeedMixer.nextInt() ^ 0x3AB574E5);
        switch (state) {
            case 2: {
                SupportSQLiteDatabase database = (SupportSQLiteDatabase) args[0];
                int seed = SeedProvider.intSeed();
                // Equals seed XOR 0x58a0 in 16 bits; a_2.B receives it both doubled and single.
                short key = (short) (~seed & 0x58a0 | ~0x58a0 & seed);
                int[] chars = new int[45];
                CharReader reader = new CharReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int token = reader.nextChar();
                    Transform transform = Transform.select(token);
                    int rotated = transform.rotate(token);
                    chars[length] = a_2.B(key + key, key, length, rotated, transform);
                    length++;
                }
                // Each int is a code point; an invalid one makes the String constructor throw
                // IllegalArgumentException.
                database.execSQL(new String(chars, 0, length));

                // Low 16 bits of a fresh seed XOR 0x3f12.
                short key2 = (short) (SeedProvider.intSeed() ^ 0x3f12);
                int seed2 = SeedProvider.intSeed();
                // Equals seed2 XOR 0x3ef9 in 16 bits.
                short step2 = (short) ((~seed2 | 0xffffc106) & (seed2 | 0x3ef9));
                int[] chars2 = new int[148];
                CharReader reader2 = new CharReader("");
                int length2 = 0;
                while (reader2.hasNext()) {
                    int token = reader2.nextChar();
                    Transform transform = Transform.select(token);
                    int rotated = transform.rotate(token);
                    int product = length2 * step2;
                    // (~p | ~k) & (p | k) is product XOR key2: step 3 and key 5 at index 2 add 6
                    // XOR 5 = 3.
                    chars2[length2] = transform.mix(((~product | ~key2) & (product | key2)) + rotated);
                    length2++;
                }
                database.execSQL(new String(chars2, 0, length2));

                int seed3 = OffsetProvider.nextInt();
                // Equals seed3 XOR 0x31fd in 16 bits.
                short key3 = (short) (~seed3 & 0x31fd | ~0x31fd & seed3);
                int[] chars3 = new int[196];
                CharReader reader3 = new CharReader("");
                int length3 = 0;
                while (reader3.hasNext()) {
                    int token = reader3.nextChar();
                    Transform transform = Transform.select(token);
                    int rotated = transform.rotate(token);
                    // Adds twice the key plus the index: key 10 at index 4 adds 24.
                    chars3[length3] = transform.mix(key3 + key3 + length3 + rotated);
                    length3++;
                }
                database.execSQL(new String(chars3, 0, length3));

                int seed4 = SeedMixer.nextInt();
                int seed5 = SeedMixer.nextInt();
                // Both key arguments reduce to seed XOR constant, seed4 XOR 0x4adf and seed5 XOR
                // 0x5f4d, cast to short.
                database.execSQL(DatabaseLoader.decodeName("",
                        (short) ((~seed4 | 0xffffb520) & (seed4 | 0x4adf)), (short) ((~seed5 | 0xffffa0b2) & (seed5 | 0x5f4d))));

                // Low 16 bits of the seed XOR 0x8bce.
                short key5 = (short) (RandomSource2.nextInt4() ^ 0xffff8bce);
                int[] chars5 = new int[67];
                CharReader reader5 = new CharReader("");
                int length5 = 0;
                while (reader5.hasNext()) {
                    int token = reader5.nextChar();
                    Transform transform = Transform.select(token);
                    int rotated = transform.rotate(token);
                    // Adds key plus index: key 7 at index 2 adds 9; more than 67 tokens would
                    // overflow chars5.
                    chars5[length5] = transform.mix(key5 + length5 + rotated);
                    length5++;
                }
                database.execSQL(new String(chars5, 0, length5));
                return null;
            }
            default: return null;
        }
    }

    public Object call(int code, Object... args) { return dispatch(code, args); }
}
