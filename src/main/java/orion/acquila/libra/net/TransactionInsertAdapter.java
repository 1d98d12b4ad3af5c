package orion.acquila.libra.net;

import androidx.annotation.NonNull;
import androidx.exifinterface.media.a_2;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room adapter for inserting KeyEntity objects into the database
 */
class TransactionInsertAdapter extends EntityInsertionAdapter {
    final CardDaoImpl dao;

    public void bind(@NonNull SupportSQLiteStatement statement, KeyEntity key) {
        runBindStep(87261, statement, key);
    }

    @Override
    public void bind(@NonNull SupportSQLiteStatement statement, Object key) {
        runBindStep(72514, statement, key);
    }

    public TransactionInsertAdapter(CardDaoImpl dao, RoomDatabase __db) {
        super(__db);
        this.dao = dao;
    }

    private Object runBindStep(int id, Object... args) {
        switch(id % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            case 2:
                SupportSQLiteStatement stmt = (SupportSQLiteStatement) args[0];
                KeyEntity key = (KeyEntity) args[1];
                stmt.bindLong(1, key.rowId);
                if (key.getThirdKey() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindBlob(2, key.getThirdKey());
                }
                if (key.getFirstKey() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindBlob(3, key.getFirstKey());
                }
                if (key.getFifthKey() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindBlob(4, key.getFifthKey());
                }
                if (key.getSecondKey() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindBlob(5, key.getSecondKey());
                }
                if (key.getFourthKey() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindBlob(6, key.getFourthKey());
                }
                break;
            case 3:
                bind((SupportSQLiteStatement) args[0], (KeyEntity) args[1]);
                break;
            case 4:
                // Decode the insert query
                short offset = (short) (RandomSource.getSeedInt() ^ 0x6535);
                short mask = (short) (RandomSource.getSeedInt() ^ 0x2b5a);
                int[] codePoints = new int[156];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasMore()) {
                    int codePoint = reader.nextCodePoint();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    int value = codec.decode(codePoint);
                    codePoints[index] = a_2.C(offset + index, value, mask, codec);
                    index++;
                }
                return new String(codePoints, 0, index);
            default:
                return null;
        }
        return null;
    }

    public Object invokeStep(int step, Object... args) {
        return runBindStep(step, args);
    }

    @Override
    @NonNull
    public String createQuery() {
        return (String) runBindStep(110614);
    }
}
