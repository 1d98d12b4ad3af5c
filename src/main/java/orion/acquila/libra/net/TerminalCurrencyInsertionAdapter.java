package orion.acquila.libra.net;

import androidx.annotation.NonNull;
import androidx.exifinterface.media.a_2;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelriren.pelnelin.model.entity.TerminalCurrency;

class TerminalCurrencyInsertionAdapter extends EntityInsertionAdapter {
    final CardDaoImpl dao;

    public void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, TerminalCurrency terminalCurrency) {
        dispatch(54078, supportSQLiteStatement, terminalCurrency);
    }

    @Override
    public void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        dispatch(3, supportSQLiteStatement, obj);
    }

    public TerminalCurrencyInsertionAdapter(CardDaoImpl cardDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = cardDaoImpl;
    }

    private Object dispatch(int i, Object... objArr) {
        switch (i % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            case 2:
                SupportSQLiteProgram program = (SupportSQLiteStatement) objArr[0];
                TerminalCurrency terminalCurrency = (TerminalCurrency) objArr[1];
                if (terminalCurrency.getSubTerminalId() == null) {
                    program.bindNull(1);
                } else {
                    program.bindString(1, terminalCurrency.getSubTerminalId());
                }
                if (terminalCurrency.getCurrencyCode() == null) {
                    program.bindNull(2);
                } else {
                    program.bindString(2, terminalCurrency.getCurrencyCode());
                }
                return null;
            case 3:
                bind((SupportSQLiteStatement) objArr[0], (TerminalCurrency) objArr[1]);
                return null;
            case 4:
                short base = (short) (KeyMask.value() ^ 0xffff943b);
                int maskSource = KeyMask.value();
                short mask = (short) (~maskSource & ~0x939 | 0x939 & maskSource);
                int[] codePoints = new int[87];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    int decoded = codec.decode(codePoint);
                    int offset = base;
                    int carry = length;
                    while (carry != 0) {
                        int sum = offset ^ carry;
                        carry = (carry & offset) << 1;
                        offset = sum;
                    }
                    codePoints[length] = a_2.i(decoded, offset, mask, codec);
                    length++;
                }
                return new String(codePoints, 0, length);
            default:
                return null;
        }
    }

    public Object dispatchVarargs(int i, Object... objArr) {
        return dispatch(i, objArr);
    }

    @Override
    @NonNull
    public String createQuery() {
        return (String) dispatch(97095);
    }
}
