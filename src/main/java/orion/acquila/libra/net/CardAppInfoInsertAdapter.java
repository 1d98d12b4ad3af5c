/*
 * Room insertion adapter for CardAppInfo rows: createQuery returns the insert SQL, decoded from
 * character data, and bind fills its five parameters from one entity. Both bind overloads and
 * createQuery go through one opcode switch, and one case casts untyped arguments and calls the
 * typed bind.
 */
package orion.acquila.libra.net;

import androidx.annotation.NonNull;
import androidx.exifinterface.media.a_2;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelriren.pelnelin.model.entity.CardAppInfo;

class CardAppInfoInsertAdapter extends EntityInsertionAdapter {

    /**
     * Typed overload; it passes the statement and entity into the opcode switch in that order.
     */
    public void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, CardAppInfo cardAppInfo) {
        dispatchCase(38101, supportSQLiteStatement, cardAppInfo);
    }

    @Override
    public void bind(@NonNull SupportSQLiteStatement stmt, Object obj) {
        dispatchCase(3690, stmt, obj);
    }

    public CardAppInfoInsertAdapter(CardDaoImpl cardDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        database = cardDaoImpl;
    }

    final CardDaoImpl database;

    private Object dispatchCase(int opcode, Object... objs) {
        String str = null;
        // The divisor is DispatchKey.get() XOR 0x3ab574e5, so which case runs depends on that key.
        switch (opcode % (DispatchKey.get() ^ 0x3ab574e5)) {
            case 2:
                SupportSQLiteStatement supportSQLiteStatement = (SupportSQLiteStatement) objs[0];
                CardAppInfo cardAppInfo = (CardAppInfo) objs[1];

                // Parameter indexes are 1-based, as in SQLite; the kernel id is bound as a long in
                // slot 1, and each nullable string column gets SQL NULL instead of a null string.
                supportSQLiteStatement.bindLong(1, (long) cardAppInfo.getKernelId());
                if (cardAppInfo.getAID() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, cardAppInfo.getAID());
                }
                if (cardAppInfo.getCardType() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, cardAppInfo.getCardType());
                }
                if (cardAppInfo.getAppLabel() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, cardAppInfo.getAppLabel());
                }
                if (cardAppInfo.getTrnxType() == null) {
                    supportSQLiteStatement.bindNull(5);
                    // The break in each branch ends case 2 after the fifth parameter is bound.
                    break;
                } else {
                    supportSQLiteStatement.bindString(5, cardAppInfo.getTrnxType());
                    break;
                }
            case 3:
                // Casts the untyped arguments and forwards them to the typed bind, so both
                // overloads share one binding body.
                bind((SupportSQLiteStatement) objs[0], (CardAppInfo) objs[1]);
                break;
            case 4:
                int offset = OffsetProvider.get();
                // 0xffff9b37 is the complement of 0x64c8, so this is offset XOR 0x64c8; offset 0
                // gives 0x64c8.
                short baseKey = (short) ((~offset | 0xffff9b37) & (offset | 0x64c8));
                int maskOffset = OffsetProvider.get();
                // Likewise maskOffset XOR 0x4a9c, since 0xffffb563 is its complement.
                short maskKey = (short) ((~maskOffset | 0xffffb563) & (maskOffset | 0x4a9c));
                int[] queryCodes = new int[107];
                CharReader queryReader = new CharReader("");
                int queryLength = 0;
                while (queryReader.hasNext()) {
                    int ch = queryReader.nextChar();
                    Transform transform = Transform.select(ch);
                    // Each code comes from the position split into baseKey & index and baseKey |
                    // index, together with the rotated char and maskKey; the buffer holds up to
                    // 107 codes.
                    queryCodes[queryLength] = a_2.z(baseKey & queryLength, baseKey | queryLength,
                            transform.rotate(ch), maskKey, transform);
                    int step = 1;
                    while (step != 0) {
                        int sum = queryLength ^ step;
                        step = (queryLength & step) << 1;
                        queryLength = sum;
                    }
                }
                // Only the first queryLength codes form the string; the rest of the buffer is
                // ignored.
                str = new String(queryCodes, 0, queryLength);
                break;
        }
        // Null for every case except the query case.
        return str;
    }

    public Object dispatch(int opcode, Object... objs) {
        return dispatchCase(opcode, objs);
    }

    @Override
    @NonNull
    public String createQuery() {
        return (String) dispatchCase(105698);
    }

}
