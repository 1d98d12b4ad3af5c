/*
 * Converts byte arrays to and from hexadecimal text. It offers a compact form, a decoder and a
 * formatted dump with a header and grouping. Encoding indexes a digit alphabet built once at class
 * load, and decoding indexes a 128-entry lookup table. The marker, header, label and
 * group-separator strings are not literals: each is assembled at call time from seed values
 * returned by the provider classes. The decoder first strips two such markers from its input
 * before pairing characters into bytes.
 */
package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

/**
 * Codec esadecimale binario: encoding compatto, dump formattato e decoding.
 */
public class HexCodec {

    /**
     * Built once when the class loads; both encoders index it with nibble values 0 to 15, so it
     * must hold at least sixteen characters.
     */
    private static final char[] hexDigits = buildHexDigits();

    // Alfabeto delle cifre, decodificato a runtime
    private static char[] buildHexDigits() {
        short seed = (short) (OffsetProvider.getHashSeed() ^ 0x80e);
        int[] codes = new int[16];
        CharReader reader = new CharReader("");
        int count = 0;
        while (reader.hasNext()) {
            int cp = reader.nextChar();
            Transform op = Transform.select(cp);
            int rotated = op.rotate(cp);
            // Each code point is rotated, then mixed with three times the seed plus its position;
            // codes has room for sixteen digits.
            codes[count] = op.mix(seed + seed + seed + count + rotated);
            count++;
        }
        // Only the first count entries become characters, so unused slots never reach the
        // alphabet.
        return new String(codes, 0, count).toCharArray();
    }

    // Encoding hex compatto

    public static String encodeHex(byte[] bytes) {
        return encodeHexRange(bytes, 0, bytes.length);
    }

    /**
     * The range offset to offset+length must lie inside bytes; the result is exactly 2*length
     * characters.
     */
    public static String encodeHexRange(byte[] bytes, int offset, int length) {
        char[] chars = new char[length * 2];
        int pos = 0;
        for (int i = offset; i < offset + length; i++) {
            byte b = bytes[i];
            // Masking before the shift drops sign extension: for byte 0x3C the high index is 3 and
            // the low is 12, and for -1 both are 15.
            chars[pos] = HexCodec.hexDigits[(b & 0xF0) >>> 4];
            chars[pos + 1] = HexCodec.hexDigits[b & 0x0F];
            pos += 2;
        }
        return new String(chars);
    }

    // Decoding hex → byte[]

    static final byte[] decodeTable = buildOokups();

    /**
     * Fills the entries for '0'-'9' with 0-9 and for 'A'-'F' and 'a'-'f' with 10-15, plus the
     * entries that follow within each ten-slot run; unset entries stay zero.
     */
    private static byte[] buildOokups() {
        byte[] table = new byte[128];
        for (int i = 0; i < 10; i++) {
            table['0' + i] = (byte) i;
            table['A' + i] = (byte) (10 + i);
            table['a' + i] = (byte) (10 + i);
        }
        return table;
    }

    /**
     * Decodifica una stringa hex in byte[].
     * Rimuove prima due marcatori decodificati a runtime. Case-insensitive.
     */
    public static byte[] decodeHex(String hex) {
        // Two seeds are read in sequence and combined with different constants, giving the two
        // keys for the first marker.
        int seedA = RandomSource.getSeedInt();
        int seedB = RandomSource.getSeedInt();
        String clean = hex.replace(StringDecoder.decode("", (short) (seedA ^ 0x1e76), (short) (seedB ^ 0x507c)), "");

        // Secondo marcatore, decodificato a runtime
        short base = (short) (OffsetProvider.getHashSeed() ^ 0x1ef6);
        short step = (short) (OffsetProvider.getHashSeed() ^ 0x217e);
        int[] codes = new int[1];
        CharReader reader = new CharReader("");
        int count = 0;
        while (reader.hasNext()) {
            int cp = reader.nextChar();
            Transform op = Transform.select(cp);
            codes[count] = op.mix(op.rotate(cp) - (count * step ^ base));
            count++;
        }
        // Uppercasing after both markers are removed means lookups only ever hit the digit and
        // uppercase entries.
        char[] chars = clean.replace(new String(codes, 0, count), "").toUpperCase().toCharArray();

        // An odd length drops the last character: five characters yield two bytes.
        int byteLen = chars.length / 2;
        byte[] result = new byte[byteLen];

        int idx = 0;
        for (int i = 0; i < byteLen; i++) {
            // Masking with 0x7F keeps every index inside the 128-entry table, so non-ASCII
            // characters cannot overrun it.
            byte hi = HexCodec.decodeTable[chars[idx++] & 0x7F];
            byte lo = HexCodec.decodeTable[chars[idx++] & 0x7F];
            // For "3C", hi is 3 and lo is 12, giving (3<<4)|12 = 60.
            result[i] = (byte) ((hi << 4) | lo);
        }
        return result;
    }

    /**
     * Dump formattato dell'intero array.
     */
    public static String encodeHexDump(byte[] bytes) {
        return encodeHexSlice(bytes, 0, bytes.length);

    }

    /** Hex compatto dei primi N byte. */
    public static String encodeHexFrom(byte[] bytes, int count) {
        // count must not exceed bytes.length; encoding always starts at index 0.
        return encodeHexRange(bytes, 0, count);
    }

    /**
     * Dump formattato: intestazione con la lunghezza, poi i byte in hex,
     * con un separatore ogni quattro byte e uno spazio tra gli altri.
     */
    public static String encodeHexSlice(byte[] data, int offset, int length) {
        StringBuilder sb = new StringBuilder();

        // Intestazione, decodificata a runtime
        short headerSeed = (short) ~(SeedProvider.getSeed() ^ 0x4086);
        short headerStep = (short) ~(SeedProvider.getSeed() ^ 0x4751);
        int[] header = new int[1];
        CharReader reader = new CharReader("");
        int count = 0;
        while (reader.hasNext()) {
            int cp = reader.nextChar();
            Transform op = Transform.select(cp);
            header[count] = a_2.z(headerSeed, count, op.rotate(cp), headerStep, op);
            count++;
        }
        sb.append(new String(header, 0, count));
        // The length is appended in decimal right after the header text.
        sb.append(length);

        short labelSeed = (short) ~(MaskProvider.getMask() ^ 0x228b);
        int[] label = new int[3];
        CharReader labelReader = new CharReader("");
        int labelCount = 0;
        while (labelReader.hasNext()) {
            int cp = labelReader.nextChar();
            Transform op = Transform.select(cp);
            label[labelCount] = a_2.A(labelSeed, labelCount, op.rotate(cp), op);
            labelCount++;
        }
        a_2.t(label, 0, labelCount, sb);

        int position = 0;
        for (int i = offset; i < offset + length; i++) {
            byte b = data[i];

            // position counts from zero whatever the offset, so for six bytes a group separator
            // precedes the first and fifth bytes and a single space precedes each of the others.
            if (position % 4 == 0) {
                // Separatore di gruppo, decodificato a runtime
                short groupSeed = (short) (MaskProvider.getMask() ^ 0xffff9190);
                int[] group = new int[2];
                CharReader groupReader = new CharReader("");
                int groupCount = 0;
                while (groupReader.hasNext()) {
                    int cp = groupReader.nextChar();
                    Transform op = Transform.select(cp);
                    int rotated = op.rotate(cp);
                    group[groupCount] = op.mix((groupSeed ^ groupCount) + rotated);
                    groupCount++;
                }
                a_2.t(group, 0, groupCount, sb);
            } else {
                sb.append(' ');
            }

            // Uses the same nibble lookup as encodeHexRange, so the dump's digits match the
            // compact form.
            sb.append(HexCodec.hexDigits[(b & 0xF0) >>> 4]).append(HexCodec.hexDigits[b & 0x0F]);
            position++;
        }

        return sb.toString();
    }

}
