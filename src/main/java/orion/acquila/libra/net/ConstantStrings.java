package orion.acquila.libra.net;

import androidx.exifinterface.media.DebugLogging;

public class ConstantStrings {

  public static final String textValue1 = "";
  public static final String textValue2;
  public static final String textValue3;
  public static final String textValue4;
  public static final String textValue5;
  public static final String textValue6;
  public static final String textValue7;
  public static final String textValue8;
  public static final String textValue9;

  // Decodes the constants from their encoded form.
  static {
    String a = "";
    int ot32 = 0;
    int seedBase = SeedProvider.intSeed() ^ 0xe5ced800;
    int mixSeed = SeedMixer.nextInt();
    int offsetSeed = OffsetProvider.offsetValue();
    short saltykp = (short) ((~seedBase | ~offsetSeed) & (offsetSeed | seedBase));
    short pepperr2 = (short) ((~mixSeed & 0x88712418 | 0x778edbe7 & mixSeed) ^ OffsetProvider.offsetValue());
    int[] b = new int[38];
    CharReader rd = new CharReader(a);
    while (rd.hasNext()) {
      int chh = rd.nextChar();
      Transform fn = Transform.select(chh);
      int cb = fn.rotate(chh);
      short ks = KeyTable.keys[ot32 % KeyTable.keys.length];
      int mk = (ks ^ (pepperr2 * ot32 + (saltykp + saltykp)));
      int mixed = mk + cb;
      b[ot32] = fn.mix(mixed);
      ot32++;
    }
    textValue2 = new String(b, 0, ot32);
    a = "";
    ot32 = 0;
    int cryptoSeed = CryptoUtils.nextInt() ^ 0xc54a980a;
    short pepperr3 = (short) (RandomSource.getSeedInt() ^ 0xffffbd8e);
    int randomSeed = RandomSource.getSeedInt();
    short pepperr4 = (short) ((~cryptoSeed | ~randomSeed) & (randomSeed | cryptoSeed));
    b = new int[12];
    rd = new CharReader(a);
    while (rd.hasNext()) {
      int chh = rd.nextChar();
      Transform fn = Transform.select(chh);
      int cb = fn.rotate(chh);
      int mk = (ot32 * pepperr4);
      int diff = (~mk & pepperr3 | ~pepperr3 & mk);
      b[ot32] = fn.mix(cb - diff);
      ot32++;
    }
    textValue3 = new String(b, 0, ot32);
    a = "";
    ot32 = 0;
    int codingSeed = CodingUtil.getHashSeedInt();
    int maskSeed = (~codingSeed | 0x518f5e0f) & (0xae70a1f0 | codingSeed);
    int providerSeed = SeedProvider.intSeed();
    short pepperr5 = (short) (~providerSeed & ~0x743e | 0x743e & providerSeed);
    int providerSeed2 = SeedProvider.intSeed();
    short pepperr6 = (short) (maskSeed & ~providerSeed2 | ~maskSeed & providerSeed2);
    b = new int[12];
    rd = new CharReader(a);
    while (rd.hasNext()) {
      int chh = rd.nextChar();
      Transform fn = Transform.select(chh);
      int cb = fn.rotate(chh);
      int mk = pepperr5 + ot32;
      int decoded = DebugLogging.decodeCharA(mk & cb, cb | mk, pepperr6, fn);
      b[ot32] = decoded;
      ot32++;
    }
    textValue4 = new String(b, 0, ot32);
    a = "";
    ot32 = 0;
    int secureSeed = SecureRandomSource.randomInt() ^ 0x2ec42a58;
    int mixSeed2 = SeedMixer.nextInt();
    short pepperr7 = (short) (secureSeed & ~mixSeed2 | ~secureSeed & mixSeed2);
    b = new int[5];
    rd = new CharReader(a);
    while (rd.hasNext()) {
      int chh = rd.nextChar();
      Transform fn = Transform.select(chh);
      int cb = fn.rotate(chh);
      int adjusted = cb - (pepperr7 + ot32);
      b[ot32] = fn.mix(adjusted);
      ot32++;
    }
    textValue5 = new String(b, 0, ot32);
    a = "";
    ot32 = 0;
    int cryptoSeed2 = CryptoUtils.nextInt();
    short pepperr8 = (short) ((~cryptoSeed2 | 0xffffadb1) & (cryptoSeed2 | 0x524e));
    b = new int[12];
    rd = new CharReader(a);
    while (rd.hasNext()) {
      int chh = rd.nextChar();
      Transform fn = Transform.select(chh);
      int cb = fn.rotate(chh);
      int combined = ~ot32 & pepperr8 | ~pepperr8 & ot32;
      int mixed = (combined & cb) + (cb | combined);
      b[ot32] = fn.mix(mixed);
      ot32++;
    }
    textValue6 = new String(b, 0, ot32);
    a = "";
    ot32 = 0;
    short pepperr9 = (short) (SecureRandomSource.randomInt() ^ 0x1af7);
    int secureSeed2 = SecureRandomSource.randomInt();
    short pepperr10 = (short) (~secureSeed2 & 0x7415 | ~0x7415 & secureSeed2);
    b = new int[6];
    rd = new CharReader(a);
    while (rd.hasNext()) {
      int chh = rd.nextChar();
      Transform fn = Transform.select(chh);
      int key = ot32;
      int cb = fn.rotate(chh);
      int encoded = DebugLogging.decodeCharB((pepperr9 & key), (pepperr9 | key), cb, pepperr10, fn);
      b[ot32] = encoded;
      ++ot32;
    }
    textValue7 = new String(b, 0, ot32);
    a = "";
    ot32 = 0;
    int slotSeed = KeySlotTable.getHashSeedInt();
    short pepperr11 = (short) ((~slotSeed | 0xffffb2ce) & (slotSeed | 0x4d31));
    b = new int[6];
    rd = new CharReader(a);
    while (rd.hasNext()) {
      int chh = rd.nextChar();
      Transform fn = Transform.select(chh);
      int cb = fn.rotate(chh);
      int rolled = (pepperr11 & ot32) + (pepperr11 | ot32);
      int combined = rolled;
      b[ot32] = fn.mix(cb - (KeyTable.keys[ot32 % (KeyTable.keys).length] ^ combined));
      ot32++;
    }
    textValue8 = new String(b, 0, ot32);
    a = "";
    ot32 = 0;
    int offsetSeed2 = OffsetProvider.offsetValue() ^ 0x9087772f;
    int cryptoSeed3 = CryptoUtils.nextInt();
    short pepperr12 = (short) (offsetSeed2 & ~cryptoSeed3 | ~offsetSeed2 & cryptoSeed3);
    b = new int[5];
    rd = new CharReader(a);
    while (rd.hasNext()) {
      int chh = rd.nextChar();
      Transform fn = Transform.select(chh);
      int cb = fn.rotate(chh);
      int adjusted = cb - (pepperr12 ^ ot32);
      b[ot32] = fn.mix(adjusted);
      ot32++;
    }
    textValue9 = new String(b, 0, ot32);
  }
}
