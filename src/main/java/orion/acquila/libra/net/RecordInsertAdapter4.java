package orion.acquila.libra.net;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class RecordInsertAdapter4 extends EntityInsertionAdapter<AppProfile3> {
    final CardDaoImpl owner;

    public RecordInsertAdapter4(CardDaoImpl owner, RoomDatabase database) {
        super(database);
        this.owner = owner;
    }

    // Branch 2 binds the entity, branch 3 forwards to bind, branch 4 builds the insert statement
    private Object handle(int selector, Object... args) {
        int branch = selector % (SelectorKey.value() ^ 0x3ab574e5);
        if (branch == 2) {
            SupportSQLiteStatement statement = (SupportSQLiteStatement) args[0];
            AppProfile3 entity = (AppProfile3) args[1];
            statement.bindLong(1, entity.profileId);
            if (entity.getDigest() == null) statement.bindNull(2);
            else statement.bindBlob(2, entity.getDigest());
            if (entity.getPayload() == null) statement.bindNull(3);
            else statement.bindBlob(3, entity.getPayload());
            if (entity.getKey() == null) statement.bindNull(4);
            else statement.bindBlob(4, entity.getKey());
            if (entity.getCipher() == null) statement.bindNull(5);
            else statement.bindBlob(5, entity.getCipher());
            if (entity.getIv() == null) statement.bindNull(6);
            else statement.bindBlob(6, entity.getIv());
            if (entity.getSalt() == null) statement.bindNull(7);
            else statement.bindBlob(7, entity.getSalt());
            return null;
        }
        if (branch == 3) {
            bind((SupportSQLiteStatement) args[0], (AppProfile3) args[1]);
            return null;
        }
        if (branch != 4) {
            return null;
        }
        // Decode the SQL text from its encoded code points
        short key = (short) (SelectorKey.value() ^ 0x1d5d);
        int[] queryChars = new int[198];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            queryChars[length] = mapper.fromValue(mapper.toValue(codePoint) - (key ^ length));
            length++;
        }
        return new String(queryChars, 0, length);
    }

    public Object dispatch(int selector, Object... args) {
        return handle(selector, args);
    }

    @Override
    @NonNull
    public String createQuery() {
        return (String) handle(95866);
    }

    @Override
    public void bind(@NonNull SupportSQLiteStatement statement, AppProfile3 entity) {
        handle(84803, statement, entity);
    }
}
