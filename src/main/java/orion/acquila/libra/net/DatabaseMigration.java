package orion.acquila.libra.net;

import androidx.annotation.NonNull;
import androidx.exifinterface.media.a_2;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class DatabaseMigration extends Migration {

  public DatabaseMigration(final int startVersion, final int endVersion) {
    super(startVersion, endVersion);
  }

  @Override public void migrate(@NonNull final SupportSQLiteDatabase database) {
    database.execSQL(StringCipher.decode("", (short) (SeedProvider.getSeed() ^ 0x4bcc)));

    short secondKey = (short) ~(SeedRegistry.getSeed() ^ 0x496c);
    int[] second = new int[182];
    CodePointIterator secondIterator = new CodePointIterator("");
    int secondLength = 0;
    while (secondIterator.hasNext()) {
      int codePoint = secondIterator.next();
      CharCodec codec = CharCodec.forChar(codePoint);
      int value = codec.toValue(codePoint);
      second[secondLength] = codec.fromValue(value - (3 * secondKey + secondLength));
      secondLength++;
    }
    database.execSQL(new String(second, 0, secondLength));

    int thirdSeed = SeedStore.getSeed();
    database.execSQL(DualKeyCipher.decode("", (short) (thirdSeed ^ 0x2643), (short) (SeedStore.getSeed() ^ 0x4637)));

    short fourthKey = (short) ~(SeedTable.getSeed() ^ 0x47fc);
    int[] fourth = new int[34];
    CodePointIterator fourthIterator = new CodePointIterator("");
    int fourthLength = 0;
    while (fourthIterator.hasNext()) {
      int codePoint = fourthIterator.next();
      CharCodec codec = CharCodec.forChar(codePoint);
      int value = codec.toValue(codePoint);
      fourth[fourthLength] = codec.fromValue(value + 2 * fourthKey + fourthLength);
      fourthLength++;
    }
    database.execSQL(new String(fourth, 0, fourthLength));

    short fifthKey = (short) (ConstantProvider.nextInt4() ^ 0x8b4);
    short fifthSeed = (short) (ConstantProvider.nextInt4() ^ 0x1406);
    int[] fifth = new int[53];
    CodePointIterator fifthIterator = new CodePointIterator("");
    int fifthLength = 0;
    while (fifthIterator.hasNext()) {
      int codePoint = fifthIterator.next();
      CharCodec codec = CharCodec.forChar(codePoint);
      fifth[fifthLength] = a_2.D(fifthKey, fifthLength, codec.toValue(codePoint), fifthSeed, codec);
      fifthLength++;
    }
    database.execSQL(new String(fifth, 0, fifthLength));
  }
}
