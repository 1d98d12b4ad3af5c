package orion.acquila.libra.net;

import androidx.annotation.NonNull;
import androidx.exifinterface.media.a_2;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class SchemaMigration7 extends Migration {
    public SchemaMigration7(int start, int end) {
        super(start, end);
    }

    // Each statement is stored encoded and decoded right before it is executed.
    private Object runSchemaSql(int selector, Object... args) {
        if (selector % (SeedMixer.nextInt() ^ 0x3ab574e5) != 2) {
            return null;
        }
        SupportSQLiteDatabase database = (SupportSQLiteDatabase) args[0];

        short firstBase = (short) (MigrationKey.value() ^ 0xffff9205);
        short firstStep = (short) (MigrationKey.value() ^ 0xffffaab9);
        int[] first = new int[42];
        CodePointReader firstReader = new CodePointReader("");
        int firstCount = 0;
        while (firstReader.hasNext()) {
            int codePoint = firstReader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            first[firstCount] = a_2.D(firstBase, firstCount, mapper.decode(codePoint), firstStep, mapper);
            firstCount++;
        }
        database.execSQL(new String(first, 0, firstCount));

        database.execSQL(TextDecoder.decode("",
                (short) (MigrationKey.value() ^ 0xffff89be)));

        short secondBase = (short) (SharedKey.value() ^ 0x775c);
        short secondStep = (short) (SharedKey.value() ^ 0x7bd5);
        int[] second = new int[159];
        CodePointReader secondReader = new CodePointReader("");
        int secondCount = 0;
        while (secondReader.hasNext()) {
            int codePoint = secondReader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            int decoded = mapper.decode(codePoint);
            short[] offsets = KeyTable.offsets;
            short offset = offsets[secondCount % offsets.length];
            int key = secondCount * secondStep + secondBase;
            second[secondCount] = mapper.encode(decoded - (offset ^ key));
            secondCount++;
        }
        database.execSQL(new String(second, 0, secondCount));

        short thirdBase = (short) (SharedKey.value() ^ 0x2031);
        int[] third = new int[38];
        CodePointReader thirdReader = new CodePointReader("");
        int thirdCount = 0;
        while (thirdReader.hasNext()) {
            int codePoint = thirdReader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            int decoded = mapper.decode(codePoint);
            third[thirdCount] = mapper.encode(thirdBase + thirdBase + thirdBase + thirdCount + decoded);
            thirdCount++;
        }
        database.execSQL(new String(third, 0, thirdCount));

        short fourthBase = (short) (SchemaKey.value() ^ 0xffff80af);
        short fourthStep = (short) (SchemaKey.value() ^ 0xffffc3b5);
        int[] fourth = new int[61];
        CodePointReader fourthReader = new CodePointReader("");
        int fourthCount = 0;
        while (fourthReader.hasNext()) {
            int codePoint = fourthReader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            int decoded = mapper.decode(codePoint);
            short[] offsets = KeyTable.offsets;
            short offset = offsets[fourthCount % offsets.length];
            int key = fourthBase + fourthBase + fourthCount * fourthStep;
            fourth[fourthCount] = mapper.encode((offset ^ key) + decoded);
            fourthCount++;
        }
        database.execSQL(new String(fourth, 0, fourthCount));
        return null;
    }

    public Object dispatch(int selector, Object... args) {
        return runSchemaSql(selector, args);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        runSchemaSql(0x1C815, database);
    }
}
