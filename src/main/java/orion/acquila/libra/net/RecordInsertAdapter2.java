package orion.acquila.libra.net;

import androidx.annotation.NonNull;
import androidx.exifinterface.media.a_2;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class RecordInsertAdapter2 extends EntityInsertionAdapter<CachedBlob> {

    final CardDaoImpl owner;

    @Override
    public void bind(@NonNull SupportSQLiteStatement statement, CachedBlob blob) {
        handle(116757, statement, blob);
    }

    public RecordInsertAdapter2(CardDaoImpl owner, RoomDatabase database) {
        super(database);
        this.owner = owner;
    }

    // Selector routes: 2 binds a record, 3 forwards to bind, 4 builds the insert query.
    private Object handle(int selector, Object... args) {
        int route = selector % (SeedMixer.nextInt() ^ 0x3ab574e5);
        String query = null;
        if (route == 2) {
            SupportSQLiteStatement statement = (SupportSQLiteStatement) args[0];
            CachedBlob blob = (CachedBlob) args[1];
            statement.bindLong(1, blob.recordId);
            if (blob.getData() == null) {
                statement.bindNull(2);
            } else {
                statement.bindBlob(2, blob.getData());
            }
            statement.bindLong(3, blob.isSynced() ? 1L : 0L);
        } else if (route == 3) {
            bind((SupportSQLiteStatement) args[0], (CachedBlob) args[1]);
        } else if (route == 4) {
            short key = (short) (SeedProvider.intSeed() ^ 0x788f);
            int[] codePoints = new int[100];
            CharReader reader = new CharReader("");
            int offset = 0;
            while (reader.hasNext()) {
                int ch = reader.nextChar();
                Transform transform = Transform.select(ch);
                int encoded = transform.rotate(ch);
                int a = key;
                int b = key;
                while (a != 0) {
                    int carry = b & a;
                    b ^= a;
                    a = carry << 1;
                }
                int sum = b + key;
                codePoints[offset] = a_2.A(sum & offset, sum | offset, encoded, transform);
                offset++;
            }
            query = new String(codePoints, 0, offset);
        } else {
            return null;
        }
        return query;
    }

    public Object dispatch(int selector, Object... args) {
        return handle(selector, args);
    }

    @Override
    @NonNull
    public String createQuery() {
        return (String) handle(29500);
    }
}
