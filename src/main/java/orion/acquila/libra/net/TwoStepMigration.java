package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room migration that runs two decoded SQL statements.
 */
public class TwoStepMigration extends Migration {

    public TwoStepMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    private Object dispatch(int opId, Object... args) {
        int key = opId % (SeedMixer.nextInt() ^ 0x3ab574e5);
        if (key != 2) return null;
        SupportSQLiteDatabase db = (SupportSQLiteDatabase) args[0];
        int seed = RandomSource2.nextInt4();
        short l0 = (short) (~seed & ~0x47b3 | 0x47b3 & seed);
        short l1 = (short) (RandomSource2.nextInt4() ^ 0xffffc781);
        int[] firstChars = new int[33];
        CodePointReader firstReader = new CodePointReader("");
        int firstLength = 0;
        while (firstReader.hasNext()) {
            int codePoint = firstReader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            int index = mapper.toIndex(codePoint);
            // offset = l0 + firstLength, added without the + operator
            int offset = l0;
            int carry = firstLength;
            while (carry != 0) {
                int sum = offset ^ carry;
                carry = (carry & offset) << 1;
                offset = sum;
            }
            firstChars[firstLength] = a_2.x(offset, index, l1, mapper);
            firstLength = (firstLength | 1) + (firstLength & 1);
        }
        db.execSQL(new String(firstChars, 0, firstLength));
        int seed2 = SecureRandomSource.randomInt();
        short l2 = (short) ((~seed2 | 0xfffff023) & (seed2 | 0xfdc));
        int[] secondChars = new int[170];
        CodePointReader secondReader = new CodePointReader("");
        int secondLength = 0;
        while (secondReader.hasNext()) {
            int codePoint = secondReader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            secondChars[secondLength] = a_2.A(l2 & secondLength, l2 | secondLength, mapper.toIndex(codePoint), mapper);
            secondLength = (secondLength | 1) + (secondLength & 1);
        }
        db.execSQL(new String(secondChars, 0, secondLength));
        return null;
    }

    public Object dispatchPublic(int opId, Object... args) { return dispatch(opId, args); }

    @Override
    public void migrate(SupportSQLiteDatabase database) { dispatch(93406, database); }
}
