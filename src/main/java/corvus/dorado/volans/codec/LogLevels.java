/*
 * Decodes one of six short names by index through an op-coded dispatcher. decodeString passes the
 * index with a fixed op code; dispatch takes that code modulo SeedRandom.nextInt2() ^ 0x4d9460dc,
 * and only a remainder of 2 reaches the decoding switch, any other returns null. Each index from 1
 * to 6 builds its name from a TextCursor's text, keys drawn from its own generator and either an
 * inline loop or a helper, and any other index yields an empty name.
 */
package corvus.dorado.volans.codec;

import com.pelnelin.pin.sdk.PathUtils;

public class LogLevels {
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;
    public static final int MODE_FOUR = 4;
    public static final int MODE_FIVE = 5;
    public static final int MODE_SIX = 6;

    public static Object dispatch(int op, Object... args) {
        switch (op % (SeedRandom.nextInt2() ^ 0x4d9460dc)) {

            case 2: /* decodeString */ {
                // The index must be an Integer; null throws NullPointerException on unboxing and
                // another type throws ClassCastException.
                int idx = (int) args[0];
                String name;
                switch (idx) {
                    case 1: {
                        // Each key keeps only the low 16 bits of the generator result XOR a
                        // constant, and each index uses its own generator and constants.
                        short key = (short) (KeyShortFirst.nextInt() ^ 0xffffa96a);
                        short key2 = (short) (KeyShortFirst.nextInt() ^ 0xfffff5b9);
                        // The array size caps each name's length, at 7, 4, 4 or 3 characters
                        // depending on the index; longer text throws
                        // ArrayIndexOutOfBoundsException.
                        int[] codePoints = new int[7];
                        TextCursor cursor = new TextCursor("");
                        int n = 0;
                        while (cursor.hasNext()) {
                            int c = cursor.nextChar();
                            CharCodec codec = CharCodec.forChar(c);
                            codePoints[n] = PathUtils.decodeChar(key, n, codec.toValue(c), key2, codec);
                            n++;
                        }
                        // new String(codePoints, 0, n) uses only the filled entries and throws
                        // IllegalArgumentException if a decoded value is not a valid code point.
                        name = new String(codePoints, 0, n);
                        break;
                    }
                    case 2:
                        name = StringDecoder.decodeOr("", (short) (Rng.nextInt() ^ 0x335f), (short) (Rng.nextInt() ^ 0x2477));
                        break;
                    case 3: {
                        short key = (short) (Mt64Random.nextInt() ^ 0x250e);
                        int[] codePoints = new int[4];
                        TextCursor cursor = new TextCursor("");
                        int n = 0;
                        while (cursor.hasNext()) {
                            int c = cursor.nextChar();
                            CharCodec codec = CharCodec.forChar(c);
                            // Subtracts key ^ n from each value, so the offset differs from key
                            // only in its low bits as n counts up.
                            codePoints[n] = codec.fromValue(codec.toValue(c) - (key ^ n));
                            n++;
                        }
                        name = new String(codePoints, 0, n);
                        break;
                    }
                    case 4: {
                        short key = (short) (Rng.nextInt() ^ 0x4df4);
                        int[] codePoints = new int[4];
                        TextCursor cursor = new TextCursor("");
                        int n = 0;
                        while (cursor.hasNext()) {
                            int c = cursor.nextChar();
                            CharCodec codec = CharCodec.forChar(c);
                            int value = codec.toValue(c);
                            short[] table = ShortTable.table;
                            // Precedence makes this value - (table[n % table.length] ^ (key + n));
                            // at n = 2 the third table entry is XORed with key + 2.
                            codePoints[n] = codec.fromValue(value - (table[n % table.length] ^ key + n));
                            n++;
                        }
                        name = new String(codePoints, 0, n);
                        break;
                    }
                    case 5:
                        name = StringDecoder.decodeMixed("", (short) (Rng.nextInt() ^ 0x4b96), (short) (Rng.nextInt() ^ 0xe64));
                        break;
                    case 6: {
                        short key = (short) (SeededRandom.nextInt() ^ 0xffff95f9);
                        short key2 = (short) (SeededRandom.nextInt() ^ 0xffffe03f);
                        int[] codePoints = new int[3];
                        TextCursor cursor = new TextCursor("");
                        int n = 0;
                        while (cursor.hasNext()) {
                            int c = cursor.nextChar();
                            CharCodec codec = CharCodec.forChar(c);
                            codePoints[n] = PathUtils.decodeCharMixed(key, n, codec.toValue(c), key2, codec);
                            n++;
                        }
                        name = new String(codePoints, 0, n);
                        break;
                    }
                    default:
                        name = "";
                        break;
                }
                return name;
            }
            default:
                return null;
        }
    }

    public static String decodeString(int idx) {
        // Returns dispatch's result cast to String, so it is null whenever the op code does not
        // reach case 2.
        return (String) dispatch(47336, idx);
    }
}
