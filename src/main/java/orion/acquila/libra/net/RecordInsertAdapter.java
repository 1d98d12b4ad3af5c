package orion.acquila.libra.net;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class RecordInsertAdapter extends EntityInsertionAdapter {

    final CardDaoImpl owner;


    public void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, TerminalRecord entity) {
        handleInsert(11063, supportSQLiteStatement, entity);
    }

    @Override
    public void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        handleInsert(49163, supportSQLiteStatement, obj);
    }

    public RecordInsertAdapter(CardDaoImpl cardDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.owner = cardDaoImpl;
    }

    private Object handleInsert(int command, Object... args) {
        int selector = command % (SeedMixer.nextInt() ^ 0x3ab574e5);
        boolean active = true;
        if (selector != 2) {
            if (selector != 3) {
                if (selector != 4) {
                    return null;
                }
                int seed = KeySlotTable.getHashSeedInt();
                short s1 = (short) ((~seed | 0x1b27) & (seed | 0xffffe4d8));
                int[] chars = new int[220];
                CharReader reader = new CharReader("");
                int hashIdx = 0;
                while (reader.hasNext()) {
                    int hashChar = reader.nextChar();
                    Transform rngEnc = Transform.select(hashChar);
                    int hashRot = rngEnc.rotate(hashChar);
                    chars[hashIdx] = rngEnc.mix(((~hashIdx & s1 | ~s1 & hashIdx) + hashRot));
                    int hashCarry = hashIdx & 1;
                    int hashMask = hashIdx | 1;
                    hashIdx = hashCarry + hashMask;
                }
                return new String(chars, 0, hashIdx);
            }
            bind((SupportSQLiteStatement) args[0], (TerminalRecord) args[1]);
            return null;
        }

        SupportSQLiteStatement statementObj = (SupportSQLiteStatement) args[0];
        TerminalRecord entity = (TerminalRecord) args[1];

        statementObj.bindLong(1, entity.key);

        if (entity.getTrack2Data() == null) {
            statementObj.bindNull(2);
        } else {
            statementObj.bindBlob(2, entity.getTrack2Data());
        }

        if (entity.getCryptogram() == null) {
            statementObj.bindNull(3);
        } else {
            statementObj.bindBlob(3, entity.getCryptogram());
        }

        if (entity.getMacKey() == null) {
            statementObj.bindNull(4);
        } else {
            statementObj.bindBlob(4, entity.getMacKey());
        }

        if (entity.getAtc() == null) {
            statementObj.bindNull(5);
        } else {
            statementObj.bindBlob(5, entity.getAtc());
        }

        if (entity.getEncryptedPan() == null) {
            statementObj.bindNull(6);
        } else {
            statementObj.bindBlob(6, entity.getEncryptedPan());
        }

        int verified = entity.isVerified() ? 1 : 0;
        statementObj.bindLong(7, verified);

        int locked = entity.isLocked() ? 1 : 0;
        statementObj.bindLong(8, locked);

        if (!entity.isActive()) active = false;
        statementObj.bindLong(9, active ? 1 : 0);

        statementObj.bindLong(10, entity.getCount());

        if (entity.getPinBlock() == null) {
            statementObj.bindNull(11);
        } else {
            statementObj.bindBlob(11, entity.getPinBlock());
        }

        return null;
    }

    public Object dispatch(int command, Object... args) {
        return this.handleInsert(command, args);
    }

    @Override
    @NonNull
    public String createQuery() {
        return (String) handleInsert(120446);
    }
}
