package orion.acquila.libra.net;

import androidx.annotation.NonNull;
import androidx.exifinterface.media.a_2;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class SchemaMigration5 extends Migration {

    public SchemaMigration5(int startVersion, int endVersion) { super(startVersion, endVersion); }

    private Object migrateSchema(int selector, Object... args) {
        if (selector % (SeedMixer.nextInt() ^ 0x3ab574e5) != 2) return null;
        SupportSQLiteDatabase database = (SupportSQLiteDatabase) args[0];
        int sqlSeed = Mt19937.nextInt();
        database.execSQL(SqlDecoder.decode("", (short) (~sqlSeed & 0xde8 | ~0xde8 & sqlSeed)));

        // decode the second statement
        int firstSeed = SeedProvider.intSeed();
        short first = (short) (~firstSeed & 0x1760 | ~0x1760 & firstSeed);
        short second = (short) (SeedProvider.intSeed() ^ 0x3fb3);
        int[] statement = new int[168];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            statement[count] = a_2.h(first, count, codec.decode(codePoint), second, codec);
            count++;
        }
        database.execSQL(new String(statement, 0, count));

        // decode the third statement
        int shiftSeed = Mt19937.nextInt();
        short shift = (short) (~shiftSeed & 0x7538 | ~0x7538 & shiftSeed);
        int[] nextStatement = new int[85];
        CodePointReader nextReader = new CodePointReader("");
        int nextCount = 0;
        while (nextReader.hasNext()) {
            int codePoint = nextReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int decoded = codec.decode(codePoint);
            short[] keys = KeyTable.entries;
            nextStatement[nextCount] = codec.encode(decoded - (keys[nextCount % keys.length] ^ (shift & nextCount) + (shift | nextCount)));
            nextCount++;
        }
        database.execSQL(new String(nextStatement, 0, nextCount));
        return null;
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        this.migrateSchema(2, database);

    }

    public Object invokeMigrate(int selector, Object... args) { return migrateSchema(selector, args); }

}
