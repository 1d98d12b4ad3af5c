package orion.acquila.libra.net;

import androidx.annotation.NonNull;
import androidx.exifinterface.media.a_2;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class SchemaMigration2 extends Migration {
    public SchemaMigration2(int i, int i2) {
        super(i, i2);
    }

    private Object applyMigrationSql(int command, Object... args) {
        if (command % (SeedMixer.nextInt() ^ 0x3ab574e5) != 2) {
            return null;
        }
        SupportSQLiteDatabase db = (SupportSQLiteDatabase) args[0];
        int seed = SeedMixer.nextInt();
        short key = (short) (~seed & 0x7431 | ~0x7431 & seed);
        int[] chars = new int[41];
        CharReader reader = new CharReader("");
        int index = 0;
        while (reader.hasNext()) {
            int code = reader.nextChar();
            Transform transform = Transform.select(code);
            chars[index] = a_2.C(key, index, transform.rotate(code), transform);
            index = (index | 1) + (index & 1);
        }
        db.execSQL(new String(chars, 0, index));
        int seed2 = ConstantProvider.getConstant();
        short key2 = (short) ((~seed2 | 0x140) & (seed2 | 0xfffffebf));
        short step = (short) (ConstantProvider.getConstant() ^ 0xffffcd09);
        int[] chars2 = new int[141];
        CharReader reader2 = new CharReader("");
        int index2 = 0;
        while (reader2.hasNext()) {
            int code = reader2.nextChar();
            Transform transform = Transform.select(code);
            int value = transform.rotate(code);
            short[] keys = ShortKeyTable.keys;
            short tableKey = keys[index2 % keys.length];
            int offset = index2 * step;
            int carry = key2;
            while (carry != 0) {
                int sum = offset ^ carry;
                carry = (offset & carry) << 1;
                offset = sum;
            }
            chars2[index2] = transform.mix(value - (~tableKey & offset | ~offset & tableKey));
            int increment = 1;
            while (increment != 0) {
                int sum = index2 ^ increment;
                increment = (index2 & increment) << 1;
                index2 = sum;
            }
        }
        db.execSQL(new String(chars2, 0, index2));
        return null;
    }

    public Object dispatch(int command, Object... args) {
        return this.applyMigrationSql(command, args);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
        applyMigrationSql(20895, supportSQLiteDatabase);
    }
}
