package orion.acquila.libra.net;

import androidx.annotation.NonNull;
import androidx.exifinterface.media.a_2;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class CacheInsertAdapter extends EntityInsertionAdapter {
    final CardDaoImpl dao;

    public CacheInsertAdapter(CardDaoImpl dao, RoomDatabase __db) {
        super(__db);
        this.dao = dao;
    }

    private Object dispatch2(int op, Object... args) {
        switch (op % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            case 2:
                SupportSQLiteStatement stmt0 = (SupportSQLiteStatement) args[0];
                DataRecord value0 = (DataRecord) args[1];
                stmt0.bindLong(1, (long) value0.recordKey);
                if (value0.getData() == null) {
                    stmt0.bindNull(2);
                }
                else {
                    stmt0.bindBlob(2, value0.getData());
                }
                return null;
            case 3:
                SupportSQLiteStatement s = (SupportSQLiteStatement) args[0];
                DataRecord v = (DataRecord) args[1];
                this.bind(s, v);
                return null;
            case 4:
                int resolved0 = KeySlotTable.getHashSeedInt();
                short key = (short) (~resolved0 & ~0x31f7 | 0x31f7 & resolved0);
                int[] codePoints = new int[78];
                CharReader reader = new CharReader("");
                int writeIndex = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.nextChar();
                    Transform strategy = Transform.select(codePoint);
                    codePoints[writeIndex] = a_2.B(key, key, writeIndex, strategy.rotate(codePoint), strategy);
                    writeIndex = (writeIndex | 1) + (writeIndex & 1);
                }
                return new String(codePoints, 0, writeIndex);
        }
        return null;
    }

    @NonNull
    @Override
    public String createQuery() { return (String) dispatch2(58996, new Object[]{  }); }

    public void bind(@NonNull SupportSQLiteStatement stmt, DataRecord value) { dispatch2(119215, new Object[]{ stmt, value }); }

    public Object dispatch(int i, Object... args) { return dispatch2(i, args); }

    @Override
    public void bind(@NonNull SupportSQLiteStatement stmt, Object obj) { dispatch2(87262, new Object[]{ stmt, obj }); }
}
