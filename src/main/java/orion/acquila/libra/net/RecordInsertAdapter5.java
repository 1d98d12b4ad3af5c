package orion.acquila.libra.net;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room adapter for inserting AidRecord objects into the database
 */
class RecordInsertAdapter5 extends EntityInsertionAdapter {
    final CardDaoImpl dao;

    public void bind(@NonNull SupportSQLiteStatement statement, AidRecord record) {
        runRecordStep(24582, statement, record);
    }

    @Override
    public void bind(@NonNull SupportSQLiteStatement statement, Object record) {
        runRecordStep(61453, statement, record);
    }

    public RecordInsertAdapter5(CardDaoImpl dao, RoomDatabase __db) {
        super(__db);
        this.dao = dao;
    }

    private Object runRecordStep(int operation, Object... parameters) {
        switch(operation % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            case 2:
                SupportSQLiteStatement statement = (SupportSQLiteStatement) parameters[0];
                AidRecord record = (AidRecord) parameters[1];
                statement.bindLong(1, record.id);
                statement.bindLong(2, (long) (record.isEnabled() ? 1 : 0));
                if (record.getAid() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, record.getAid());
                }
                if (record.getLabel() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, record.getLabel());
                }
                break;
            case 3:
                bind((SupportSQLiteStatement) parameters[0], (AidRecord) parameters[1]);
                break;
            case 4:
                return CrashHandler.decryptString("", (short) (Mt19937.nextInt() ^ 0x589c));
            default:
                return null;
        }
        return null;
    }

    public Object invokeStep(int step, Object... args) {
        return runRecordStep(step, args);
    }

    @Override
    @NonNull
    public String createQuery() {
        return (String) runRecordStep(73744);
    }
}
