/*
 * Converts between bytes, integers and hexadecimal text, builds a CRC-checked frame, formats and
 * groups numbers, pads strings, writes files into a directory obtained from a Context, and logs
 * the fields of a class or object. Most public helpers box their arguments into an Object array
 * and call dispatch, which reduces the opcode modulo a value from SeedMixer and runs the matching
 * switch case. Several cases call other public helpers and so re-enter dispatch. Patterns, class
 * and method names and log text are rebuilt at run time from code points passed through CharCodec
 * and keyed by seed values. The static initializer fills the lookup tables that the digit-value,
 * hex-byte and nibble-alphabet cases read.
 */
package orion.acquila.libra.net;

import android.content.Context;
import android.util.Log;

import androidx.compose.foundation.layout.a_2;

import com.pelriren.pelnelin.log.PelneLinLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

/**
 * All members are static, so callers use the class as a function library that shares the lookup
 * tables built once at class load.
 */
public class BytesUtil {

    private static final String decodedName;
    /**
     * Digit values indexed by character minus '0': indices 0-9 hold '0'-'9', 17-22 hold 'A'-'F',
     * 49-54 hold 'a'-'f', and every other index holds -1.
     */
    private static final int[] hexValues;
    /**
     * ASCII codes of '0'-'9' followed by 'a'-'f', indexed by nibble value 0-15.
     */
    private static final byte[] lowerHexBytes;
    /**
     * Sixteen-entry alphabet decoded once at class load and indexed by nibble in the byte-to-text
     * case that reads it.
     */
    private static final char[] nibbleChars;

    static {
        // Static initialization finishes before any dispatch call can run, so the tables read by
        // the digit, byte and nibble cases are filled by then.
        int saltSeed = SaltSource.value();
        decodedName = LabelDecoder.decode("", (short) ~(saltSeed ^ 0x66f3));
        // Both tables come from the public table methods, which build a new array on each call, so
        // arrays later handed to callers are separate from these fields.
        hexValues = hexLookupTable();
        lowerHexBytes = lowerHexDigitBytes();
        short base = (short) (MaskSource.value() ^ 0x699d);
        int maskSeed = MaskSource.value();
        short step = (short) (maskSeed ^ 0x617c);
        int[] codePoints = new int[16];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        // Each code point is decoded, shifted by base, by its own position and by step, then
        // re-encoded; the buffer holds at most 16 entries, one per nibble value.
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int decoded = codec.decode(codePoint);
            int sum = base + count + decoded;
            codePoints[count] = codec.encode(sum + step);
            count++;
        }
        // Only the first count entries form the alphabet, and lookups with nibbles up to 15 need
        // count to reach 16.
        nibbleChars = new String(codePoints, 0, count).toCharArray();
    }

    /**
     * The boxed result is cast back to Byte; a null from the default case makes this unboxing
     * throw NullPointerException, and the same holds for every wrapper returning a primitive.
     */
    public static byte intToByte(int i) {
        return (Byte) dispatch(100803, i);
    }

    public static byte[] shortToBytes(short s) {
        return (byte[]) dispatch(7408, s);
    }

    public static byte[] longToBytes(long l) {
        return (byte[]) dispatch(66397, l);
    }

    public static byte[] intToFourBytes(int i) {
        return (byte[]) dispatch(60231, i);
    }

    public static short bytesToShort(byte[] bytes) {
        // The array is wrapped in its own Object array so that it arrives intact as arg[0].
        return (Short) dispatch(54093, new Object[]{bytes});
    }

    public static int bytesToInt(byte[] bytes) {
        return (Integer) dispatch(44248, new Object[]{bytes});
    }

    public static long bytesToLong(byte[] bytes) {
        return (Long) dispatch(20908, new Object[]{bytes});
    }

    public static int bytesToIntAt(byte[] bytes, int offset) {
        // The offset is autoboxed and travels as arg[1]; reading needs four bytes from offset
        // onwards.
        return (Integer) dispatch(5, bytes, offset);
    }

    public static long bytesToLongAt(byte[] bytes, int startIndex) {
        return (Long) dispatch(11077, bytes, startIndex);
    }

    public static String bytesToText(byte[] bytes) {
        return (String) dispatch(43018, new Object[]{bytes});
    }

    public static byte[] stringToBytes(String encoding) {
        return (byte[]) dispatch(63916, encoding);
    }

    public static String intToHexString(int length) {
        return (String) dispatch(43036, Integer.valueOf(length));
    }

    public static String bytesToEncodedString(byte[] bytes) {
        return (String) dispatch(17219, new Object[]{bytes});
    }

    public static byte[] parseHex(String bytes) {
        return (byte[]) dispatch(19691, bytes);
    }

    public static byte[] hexToBytesStrict(String hex) {
        return (byte[]) dispatch(33203, hex);
    }

    public static String bytesToHexWithTable(byte[] bytes) {
        return (String) dispatch(118019, new Object[]{bytes});
    }

    public static String bytesToHexWithDecodedAlphabet(byte[] bytes) {
        return (String) dispatch(6163, new Object[]{bytes});
    }

    /**
     * Every call returns a new array, so a caller may change it without affecting other callers or
     * the tables held in fields.
     */
    public static char[] upperHexCharTable() {
        return new char[]{
                '0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
        };
    }

    /**
     * Same upper-case digits as upperHexCharTable, also built fresh on each call.
     */
    public static char[] upperHexCharTableCopy() {
        return new char[]{
                '0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
        };
    }

    public static char[] textHexCharTable() {
        return new char[]{
                '0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
        };
    }

    /**
     * Fresh array on each call; the field lowerHexBytes holds the one created during class load.
     */
    public static byte[] lowerHexDigitBytes() {
        return new byte[]{
                0x30, 0x31, 0x32, 0x33,
                0x34, 0x35, 0x36, 0x37,
                0x38, 0x39, 0x61, 0x62,
                0x63, 0x64, 0x65, 0x66
        };
    }

    /**
     * Indexed by character minus '0': 'b' is 98, 98 - 48 = 50, and entry 50 is 11; the 55 entries
     * end at 'f' (index 54), so any later character falls outside the array.
     */
    public static int[] hexLookupTable() {
        return new int[]{
                0, 1, 2, 3, 4, 5, 6, 7, 8, 9, -1, -1, -1, -1, -1, -1,
                -1, 10, 11, 12, 13, 14, 15, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                -1, 10, 11, 12, 13, 14, 15
        };
    }

    public static String xorHexStrings(String firstHex, String secondHex) {
        return (String) dispatch(6151, firstHex, secondHex);
    }

    public static String bytesToHex(byte[] bytes, int start, int length) {
        return (String) dispatch(108166, bytes, start, length);
    }

    public static String buildFrame(String dataHex) {
        return (String) dispatch(72541, dataHex);
    }

    public static byte[] readAllBytes(InputStream salt2) {
        return (byte[]) dispatch(3710, salt2);
    }

    public static byte[] xorBytes(byte[] pboc1, byte[] nextAid) {
        return (byte[]) dispatch(33190, pboc1, nextAid);
    }

    public static void writeStringToFile(Context activity, String stringByBytes, String fileName) {
        dispatch(57799, activity, stringByBytes, fileName);
    }

    public static void writeBytesToFile(Context activity, byte[] bytes, String fileName) {
        dispatch(62716, activity, bytes, fileName);
    }

    public static String concatStrings(String pan, String mask) {
        return (String) dispatch(120461, pan, mask);
    }

    public static int digitValue(int charCode) {
        return (Integer) dispatch(16001, charCode);
    }

    public static Boolean matchesHexLineLength(String bytes) {
        return (Boolean) dispatch(1258, bytes);
    }

    public static String decodeChars(String ch) {
        return (String) dispatch(2469, ch);
    }

    public static ByteArrayOutputStream readStream(InputStream in) throws IOException {
        return (ByteArrayOutputStream) dispatch(82365, in);
    }

    public static byte[] concatBytes(byte[] left, byte[] right) {
        return (byte[]) dispatch(82355, left, right);
    }

    public static byte[] intToBytes(int value) {
        return (byte[]) dispatch(95871, value);
    }

    public static String padString(String value, int maxLen, char padChar, boolean padLeft) {
        // The char and boolean are autoboxed to Character and Boolean, and the case reached casts
        // each argument back by position, so the order value, length, pad character, side must
        // match what it expects.
        return (String) dispatch(88520, value, maxLen, padChar, padLeft);
    }

    public static String decodeString(String hexInput) {
        return (String) dispatch(47959, hexInput);
    }

    public static void logDebug(String tag, Object message) {
        dispatch(70086, tag, message);
    }

    public static String formatInt(int value) {
        return (String) dispatch(44270, value);
    }

    // Routes every public helper to its implementation by opcode.
    public static Object dispatch(int opcode, Object... arg) {
        // Any Throwable from a case, checked or not, is rethrown unchanged through sneakyThrow, so
        // callers of the wrappers can receive checked exceptions such as IOException that their
        // signatures do not declare.
        try {
            // Java's % keeps the sign of opcode, so the range of op is bounded by the
            // SeedMixer-derived divisor; a zero divisor throws ArithmeticException, and op values
            // outside 3-37 reach default and return null.
            int op = opcode % (SeedMixer.nextInt() ^ 0x3ab574e5);
            switch (op) {
                case 3: {
                    byte[] bytes = (byte[]) arg[0];
                    // Null input yields an empty string rather than null.
                    if (bytes == null) {
                        return "";
                    }
                    char[] table = textHexCharTable();
                    char[] text = new char[bytes.length * 2];
                    for (int i = 0; i < bytes.length; i++) {
                        byte b = bytes[i];
                        // Masking with 0xff before >>> 4 stops sign extension: byte 0xAF is -81,
                        // -81 & 0xff is 175, 175 >>> 4 is 10 giving 'A', and -81 & 0xf is 15
                        // giving 'F'.
                        text[i * 2] = table[(b & 0xff) >>> 4];
                        text[i * 2 + 1] = table[b & 0xf];
                    }
                    return new String(text);
                }
                case 4:
                    // Reads the first four bytes big-endian; fewer than four throw
                    // BufferUnderflowException, which dispatch rethrows, and any further bytes are
                    // ignored.
                    return ByteBuffer.wrap((byte[]) arg[0]).order(ByteOrder.BIG_ENDIAN).getInt();
                case 5: {
                    byte[] nums = (byte[]) arg[0];
                    int offset = (Integer) arg[1];
                    // The first byte needs no mask because shifting by 24 puts its sign bit into
                    // bit 31 anyway; the others are masked so their sign bits cannot overwrite
                    // higher bytes. {0x12, 0x34, 0x56, 0x78} at offset 0 gives 0x12345678.
                    return nums[offset] << 24 | (nums[offset + 1] & 0xff) << 16 | (nums[offset + 2] & 0xff) << 8
                            | nums[offset + 3] & 0xff;
                }
                case 6:
                    // Goes through three public helpers, each re-entering dispatch: both hex
                    // strings are parsed to bytes, XORed together and rendered back to text.
                    return bytesToEncodedString(xorBytes(parseHex((String) arg[0]), parseHex((String) arg[1])));
                case 7: {
                    byte[] first = (byte[]) arg[0];
                    byte[] second = (byte[]) arg[1];
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // Result length follows first; a shorter second array throws
                    // ArrayIndexOutOfBoundsException and extra bytes in second are ignored.
                    for (int i = 0; i < first.length; i++) {
                        stream.write((byte) (first[i] ^ second[i]));
                    }
                    return stream.toByteArray();
                }
                case 8: {
                    String s = (String) arg[0];
                    int length = s.length();
                    // With an odd length the last character has no partner, and the loop then
                    // reads past the end and throws StringIndexOutOfBoundsException.
                    byte[] bytes = new byte[length / 2];
                    for (int i = 0; i < length; i += 2) {
                        // Character.digit returns -1 for a non-hex character and that -1 is used
                        // as is; for '1F' the high part is 1 << 4 = 16 and the byte is 16 + 15 =
                        // 31.
                        int high = Character.digit(s.charAt(i), 16) << 4;
                        bytes[i / 2] = (byte) (Character.digit(s.charAt(i + 1), 16) + high);
                    }
                    return bytes;
                }
                case 9: {
                    int value = (Integer) arg[0];
                    // ByteBuffer is big-endian by default, so 0x01020304 becomes {1, 2, 3, 4}; the
                    // shift-based case below yields the same bytes.
                    return ByteBuffer.allocate(4).putInt(value).array();
                }
                case 10: {
                    int value = (Integer) arg[0];
                    return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8),
                            (byte) value};
                }
                case 11: {
                    // Inserts a decoded separator every three digits of the part before the first comma.
                    String number = (String) arg[0];
                    String fraction = "";
                    // Everything from the first comma on, comma included, is held aside as
                    // fraction and not grouped, so '1234567,89' splits into '1234567' and ',89'.
                    if (number.indexOf(',') >= 0) {
                        String integerPart = number.substring(0, number.indexOf(','));
                        fraction = number.substring(number.indexOf(','), number.length());
                        number = integerPart;
                    }
                    if (number.length() > 3) {
                        StringBuilder sb = new StringBuilder(number);
                        // Inserting from the right keeps earlier positions valid, since an
                        // insertion at i never moves characters before i: for '1234567' the
                        // separator goes in at 4 and then at 1, leaving three groups.
                        for (int i = number.length() - 3; i > 0; i -= 3) {
                            // The separator is decoded again for each insertion into a one-entry
                            // code point buffer.
                            short base = (short) (OffsetSource.value() ^ 0x6911);
                            int[] codePoints = new int[1];
                            CodePointReader reader = new CodePointReader("");
                            int count = 0;
                            while (reader.hasNext()) {
                                int codePoint = reader.next();
                                CharCodec codec = CharCodec.forCodePoint(codePoint);
                                int decoded = codec.decode(codePoint);
                                short[] keys = KeyTable.keys;
                                short key = keys[count % keys.length];
                                codePoints[count] = codec.encode((key ^ (base + base + count)) + decoded);
                                count++;
                            }
                            sb.insert(i, new String(codePoints, 0, count));
                        }
                        number = sb.toString();
                    }
                    // The grouped integer part and the held-aside fraction are both handed to
                    // a_2.r to form the result.
                    return a_2.r(number, fraction);
                }
                case 12: {
                    byte[] left = (byte[]) arg[0];
                    byte[] right = (byte[]) arg[1];
                    // A null array throws NullPointerException on .length; empty arrays simply
                    // contribute no bytes.
                    byte[] result = new byte[left.length + right.length];
                    System.arraycopy(left, 0, result, 0, left.length);
                    System.arraycopy(right, 0, result, left.length, right.length);
                    return result;
                }
                case 13: {
                    byte[] buffer = (byte[]) arg[0];
                    // Same nibble scheme as the earlier text case, but without a null check, so a
                    // null array throws NullPointerException.
                    char[] upperHexChars = upperHexCharTableCopy();
                    char[] text = new char[buffer.length * 2];
                    for (int i = 0; i < buffer.length; i++) {
                        byte b = buffer[i];
                        text[i * 2] = upperHexChars[(b & 0xff) >>> 4];
                        text[i * 2 + 1] = upperHexChars[b & 0xf];
                    }
                    return new String(text);
                }
                case 14: {
                    byte[] input = (byte[]) arg[0];
                    int start = (Integer) arg[1];
                    int length = (Integer) arg[2];
                    char[] upperChars = upperHexCharTable();
                    // Only length bytes from start are encoded, and start + length beyond the
                    // array throws ArrayIndexOutOfBoundsException; for {0x00, 0x1F, 0x20} with
                    // start 1 and length 2 the result is '1F20'.
                    char[] outChars = new char[length * 2];
                    for (int k = 0; k < length; k++) {
                        byte b = input[k + start];
                        outChars[k * 2] = upperChars[(b & 0xff) >>> 4];
                        outChars[k * 2 + 1] = upperChars[b & 0xf];
                    }
                    return new String(outChars);
                }
                case 15: {
                    byte[] bs = (byte[]) arg[0];
                    ByteBuffer buffer = ByteBuffer.allocate(8);
                    // put copies eight bytes from index 0, so a shorter array throws
                    // IndexOutOfBoundsException; flip resets the position to 0 so getLong reads
                    // those eight bytes big-endian.
                    buffer.put(bs, 0, 8);
                    buffer.flip();
                    return buffer.getLong();
                }
                case 16: {
                    byte[] bs = (byte[]) arg[0];
                    int startIndex = (Integer) arg[1];
                    ByteBuffer buffer = ByteBuffer.allocate(8);
                    // As above but starting at startIndex, so startIndex + 8 must not exceed the
                    // array length.
                    buffer.put(bs, startIndex, 8);
                    buffer.flip();
                    return buffer.getLong();
                }
                case 17:
                    // First two bytes read big-endian: {0x01, 0x02} gives 258.
                    return ByteBuffer.wrap((byte[]) arg[0]).order(ByteOrder.BIG_ENDIAN).getShort();
                case 18: {
                    byte[] bs = (byte[]) arg[0];
                    // Null gives null here, unlike the earlier text case that returns an empty
                    // string.
                    if (bs == null) {
                        return null;
                    }
                    StringBuffer resultSb = new StringBuffer(bs.length * 2);
                    for (int j = 0; j < bs.length; j++) {
                        byte b = bs[j];
                        int high = (b & 0xf0) >> 4;
                        int shiftSeed = ShiftSource.value();
                        short base = (short) (shiftSeed ^ 0x6652);
                        // The 16-entry alphabet is decoded again for every input byte, so its cost
                        // grows with the input; charAt with any nibble needs all 16 characters
                        // present.
                        int[] codePoints = new int[16];
                        CodePointReader reader = new CodePointReader("");
                        int count = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.next();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            int decoded = codec.decode(codePoint);
                            codePoints[count] = codec.encode(decoded - (base + base + base + count));
                            count++;
                        }
                        String alphabet = new String(codePoints, 0, count);
                        resultSb.append(alphabet.charAt(high));
                        resultSb.append(alphabet.charAt(b & 0xf));
                    }
                    return resultSb.toString();
                }
                case 19: {
                    // Cuts tag, one-byte hex length and value out of a hex TLV string.
                    String tag = (String) arg[0];
                    String data = (String) arg[1];
                    try {
                        // Tag '9F02' in data '5A029F0206000000001000': startPos is 4, lengthPos 8,
                        // length digits '06' give 6, so the substring runs from 4 to 8 + 2 + 12 =
                        // 22, giving '9F0206000000001000'.
                        int startPos = data.indexOf(tag);
                        int lengthPos = tag.length() + startPos;
                        // Only one length byte is read; parse or range failures fall into the
                        // catch and yield an empty string.
                        int valueLength = (int) Long.parseLong(data.substring(lengthPos, lengthPos + 2), 16);
                        return data.substring(startPos, lengthPos + 2 + valueLength * 2);
                    } catch (Exception ex) {
                        return "";
                    }
                }
                case 20: {
                    String s2 = (String) arg[0];
                    if (s2 == null) {
                        return null;
                    }
                    // An odd number of characters is rejected before any parsing starts.
                    if ((s2.length() & 1) == 1) {
                        throw new IllegalArgumentException();
                    }
                    char[] chars = s2.toCharArray();
                    int len = s2.length() >> 1;
                    byte[] bytes = new byte[len];
                    for (int j = 0; j < len; j++) {
                        // digitValue re-enters dispatch and yields -1 for anything outside the
                        // lookup table, so one bad character rejects the whole string with
                        // IllegalArgumentException.
                        int high = digitValue(chars[j * 2]);
                        int low = digitValue(chars[j * 2 + 1]);
                        if (high < 0 || low < 0) {
                            throw new IllegalArgumentException();
                        }
                        bytes[j] = (byte) ((high << 4) + low);
                    }
                    return bytes;
                }
                case 21: {
                    // The boxed argument sets how many random bytes are produced; a negative count
                    // throws NegativeArraySizeException.
                    byte[] bytes = new byte[(Integer) arg[0]];
                    int maskSeed = MaskSource.value();
                    short base = (short) (maskSeed ^ 0x4291);
                    short step = (short) (MaskSource.value() ^ 0x7ca3);
                    int[] codePoints = new int[8];
                    CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        int decoded = codec.decode(codePoint);
                        codePoints[count] = codec.encode((count * step ^ base) + decoded);
                        count++;
                    }
                    // The decoded algorithm name becomes the only argument to the factory method
                    // looked up below.
                    Object[] algorithmArgs = {new String(codePoints, 0, count)};
                    int shiftSeed = ShiftSource.value();
                    String providerClassName = ClassNameDecoder.decode("", (short) (shiftSeed ^ 0x84c));
                    try {
                        // The provider class, the factory's parameter type and the factory name
                        // are all resolved by name at run time; a missing class or method throws
                        // and reaches the caller through dispatch.
                        Class<?> providerClass = Class.forName(providerClassName);
                        Class<?>[] parameterTypes = new Class[1];
                        int typeSeed = MaskSource.value();
                        String parameterTypeName = TypeNameDecoder.decode("",
                                (short) (typeSeed ^ 0x4819), (short) (MaskSource.value() ^ 0x3f32));
                        parameterTypes[0] = Class.forName(parameterTypeName);

                        int offsetSeed = OffsetSource.value();
                        short factoryKey = (short) (offsetSeed ^ 0x252b);
                        int[] factoryCodePoints = new int[11];
                        CodePointReader factoryReader = new CodePointReader("");
                        int factoryCount = 0;
                        while (factoryReader.hasNext()) {
                            int codePoint = factoryReader.next();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            factoryCodePoints[factoryCount] = androidx.exifinterface.media.a_2.C(
                                    factoryKey & factoryCount, factoryKey | factoryCount, codec.decode(codePoint), codec);
                            factoryCount++;
                        }
                        // getDeclaredMethod also finds non-public methods, hence setAccessible
                        // before invoking it as a static method with a null receiver.
                        Method factory = providerClass.getDeclaredMethod(
                                new String(factoryCodePoints, 0, factoryCount), parameterTypes);
                        SecureRandom random;
                        try {
                            factory.setAccessible(true);
                            random = (SecureRandom) factory.invoke(null, algorithmArgs);
                        } catch (InvocationTargetException ite) {
                            // Unwrapping InvocationTargetException rethrows the factory's own
                            // exception, so a NoSuchAlgorithmException from it reaches the catch
                            // at the end of this case.
                            throw ite.getCause();
                        }
                        // A one-byte buffer is filled through a method found on a second decoded
                        // class before the caller-sized array is filled.
                        byte[] probe = new byte[1];

                        int padSeed = PadSource.value();
                        short probeOffset = (short) ~(padSeed ^ 0x6e83);
                        int padSeed2 = PadSource.value();
                        short probeStep = (short) ~(padSeed2 ^ 0x40ba);
                        int[] probeClassCodePoints = new int[26];
                        CodePointReader probeClassReader = new CodePointReader("");
                        int probeClassCount = 0;
                        while (probeClassReader.hasNext()) {
                            int codePoint = probeClassReader.next();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            int decoded = codec.decode(codePoint);
                            short[] keys = KeyTable.keys;
                            short key = keys[probeClassCount % keys.length];
                            int mask = probeClassCount * probeStep + probeOffset;
                            probeClassCodePoints[probeClassCount] = codec.encode(decoded - (key ^ mask));
                            probeClassCount++;
                        }
                        Class<?> probeClass = Class.forName(new String(probeClassCodePoints, 0, probeClassCount));

                        int saltSeed = SaltSource.value();
                        short probeMethodKey = (short) ~(saltSeed ^ 0x2cb1);
                        int[] probeMethodCodePoints = new int[9];
                        CodePointReader probeMethodReader = new CodePointReader("");
                        int probeMethodCount = 0;
                        while (probeMethodReader.hasNext()) {
                            int codePoint = probeMethodReader.next();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            int decoded = codec.decode(codePoint);
                            int sum = probeMethodKey + probeMethodKey + probeMethodKey + probeMethodCount;
                            probeMethodCodePoints[probeMethodCount] = codec.encode(sum + decoded);
                            probeMethodCount++;
                        }
                        Method method2 = probeClass.getMethod(
                                new String(probeMethodCodePoints, 0, probeMethodCount), byte[].class);
                        try {
                            method2.setAccessible(true);
                            // The method is invoked with random as receiver, so probeClass must be
                            // a type that random is an instance of, or reflection throws
                            // IllegalArgumentException.
                            method2.invoke(random, new Object[]{probe});
                        } catch (InvocationTargetException ite) {
                            throw ite.getCause();
                        }

                        int fillSeed = MaskSource.value();
                        int fillSeed2 = MaskSource.value();
                        String fillClassName = ReflectNameDecoder.decode("",
                                (short) (fillSeed ^ 0x5eca), (short) (fillSeed2 ^ 0x5e5a));
                        Class<?> fillClass = Class.forName(fillClassName);

                        short fillBase = (short) (ShiftSource.value() ^ 0x34cb);
                        int fillStepSeed = ShiftSource.value();
                        short fillStep = (short) (fillStepSeed ^ 0x215b);
                        int[] fillCodePoints = new int[9];
                        CodePointReader fillReader = new CodePointReader("");
                        int fillCount = 0;
                        while (fillReader.hasNext()) {
                            int codePoint = fillReader.next();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            fillCodePoints[fillCount] = codec.encode(
                                    codec.decode(codePoint) - (fillCount * fillStep ^ fillBase));
                            fillCount++;
                        }
                        Method method3 = fillClass.getMethod(new String(fillCodePoints, 0, fillCount), byte[].class);
                        try {
                            method3.setAccessible(true);
                            // Fills the caller-sized array in place through the same random
                            // instance.
                            method3.invoke(random, new Object[]{bytes});
                        } catch (InvocationTargetException ite) {
                            throw ite.getCause();
                        }
                    } catch (NoSuchAlgorithmException e) {
                        // The requested algorithm is unavailable: fall back to the platform default.
                        new SecureRandom().nextBytes(bytes);
                    }
                    // Bytes from either path are rendered through bytesToText, which re-enters
                    // dispatch.
                    return bytesToText(bytes);
                }
                case 22: {
                    InputStream in = (InputStream) arg[0];
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    // Reads in chunks of up to 65535 bytes until read returns -1; the stream is
                    // not closed here, so its caller stays responsible for it.
                    byte[] buffer2 = new byte[65535];
                    while (true) {
                        int bytesRead = in.read(buffer2);
                        if (bytesRead == -1) {
                            // Returns the output buffer itself; callers needing an array call
                            // toByteArray, as the next case does.
                            return out;
                        }
                        out.write(buffer2, 0, bytesRead);
                    }
                }
                case 23:
                    return readStream((InputStream) arg[0]).toByteArray();
                case 24: {
                    int c = (Integer) arg[0];
                    try {
                        // Subtracting '0' indexes hexValues; characters below '0' give a negative
                        // index and those after 'f' an index past the end, and both are caught and
                        // mapped to -1.
                        return hexValues[c - '0'];
                    } catch (ArrayIndexOutOfBoundsException e) {
                        return -1;
                    }
                }
                case 25: {
                    int intValue = (Integer) arg[0];
                    // Expects a nibble 0-15; other values throw ArrayIndexOutOfBoundsException,
                    // which this case does not catch.
                    return lowerHexBytes[intValue];
                }
                case 26: {
                    Integer boxed = (Integer) arg[0];
                    int intValue = boxed;
                    short base = (short) (SaltSource.value() ^ 0xffffd9c6);
                    int saltSeed = SaltSource.value();
                    short key = (short) ~(saltSeed ^ 0x6c76);
                    // The four-character format pattern is decoded on every call.
                    int[] codePoints = new int[4];
                    CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        int decoded = codec.decode(codePoint);
                        int sum = base + count;
                        codePoints[count] = androidx.exifinterface.media.a_2.x(sum & decoded, decoded | sum, key, codec);
                        count++;
                    }
                    String pattern = new String(codePoints, 0, count);
                    // Values 0-127 use the pattern alone, 128-255 get one decoded two-character
                    // prefix, and 256-65535 get another prefix plus a second decoded pattern;
                    // negative values and those above 65535 return null.
                    if (intValue >= 0 && intValue <= 127) {
                        return String.format(pattern, boxed);
                    }
                    if (intValue >= 128 && intValue <= 255) {
                        StringBuilder sb = new StringBuilder();
                        int padSeed = PadSource.value();
                        short prefixKey = (short) ~(padSeed ^ 0x616a);
                        int[] prefix = new int[2];
                        CodePointReader prefixReader = new CodePointReader("");
                        int prefixCount = 0;
                        while (prefixReader.hasNext()) {
                            int codePoint = prefixReader.next();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            prefix[prefixCount] = androidx.exifinterface.media.a_2.A(
                                    prefixKey, prefixCount, codec.decode(codePoint), codec);
                            prefixCount++;
                        }
                        androidx.exifinterface.media.a_2.t(prefix, 0, prefixCount, sb);
                        return sb.append(String.format(pattern, boxed)).toString();
                    }
                    if (intValue >= 256 && intValue <= 65535) {
                        StringBuilder sb2 = new StringBuilder();
                        short prefixKey = (short) (SeedMixer.nextInt() ^ 0x35d9);
                        int[] prefix = new int[2];
                        CodePointReader prefixReader = new CodePointReader("");
                        int prefixCount = 0;
                        while (prefixReader.hasNext()) {
                            int codePoint = prefixReader.next();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            int decoded = codec.decode(codePoint);
                            prefix[prefixCount] = codec.encode((prefixKey ^ prefixCount) + decoded);
                            prefixCount++;
                        }
                        androidx.exifinterface.media.a_2.t(prefix, 0, prefixCount, sb2);
                        int shiftSeed = ShiftSource.value();
                        return sb2.append(String.format(FormatDecoder.decode("", (short) (shiftSeed ^ 0x7207),
                                (short) (ShiftSource.value() ^ 0x32f1)), boxed)).toString();
                    }
                    return null;
                }
                case 27: {
                    String str2 = (String) arg[0];
                    int length = str2.length();
                    // Same decoding as the earlier hex-to-bytes case, with the same handling of
                    // odd length and non-hex characters.
                    byte[] b = new byte[length / 2];
                    int i = 0;
                    while (i < length) {
                        int high = Character.digit(str2.charAt(i), 16) << 4;
                        int digit = Character.digit(str2.charAt(i + 1), 16);
                        b[i / 2] = (byte) (high + digit);
                        i += 2;
                    }
                    return b;
                }
                case 28: {
                    String str = (String) arg[0];
                    StringBuilder sb = new StringBuilder("");
                    for (int j = 0; j < str.length(); j += 2) {
                        // Each pair of hex digits becomes one char, so '4142' gives 'AB'; an odd
                        // length makes substring throw on the last pair.
                        sb.append((char) Integer.parseInt(str.substring(j, j + 2), 16));
                    }
                    return sb.toString();
                }
                case 29: {
                    String value = ErrorTask2.intern((String) arg[0]);
                    // A null value, or one identical to the string ErrorTask2.intern returns for
                    // "", skips the checks and returns TRUE.
                    if (value != ErrorTask2.intern("") && value != null) {
                        if (value.length() % 2 != 0) {
                            return Boolean.FALSE;
                        }
                        int offsetSeed = OffsetSource.value();
                        short base = (short) (offsetSeed ^ 0x53c0);
                        int[] codePoints = new int[14];
                        CodePointReader reader = new CodePointReader("");
                        int count = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.next();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            int decoded = codec.decode(codePoint);
                            short[] keys = KeyTable.keys;
                            short key = keys[count % keys.length];
                            codePoints[count] = codec.encode(decoded - (key ^ (base + count)));
                            count++;
                        }
                        // String.matches requires the whole value to fit the decoded pattern, not
                        // only a part of it.
                        return value.matches(new String(codePoints, 0, count));
                    }
                    return Boolean.TRUE;
                }
                case 30: {
                    // Frame: zero byte, two-byte length, three zero bytes, payload, CRC-16, 0x55 trailer.
                    String hex = (String) arg[0];
                    // The frame adds nine bytes to the payload, six before and three after: hex
                    // 'A1B2' gives payloadLen 2, an 11-byte array, cmd[1] = 0 and cmd[2] = 2,
                    // payload at 6-7, CRC at 8-9 and 0x55 at 10.
                    byte[] cmd = new byte[hex.length() / 2 + 9];
                    // An odd-length hex string rounds down here, and payloads above 65535 bytes
                    // keep only the low 16 bits in the length field.
                    int payloadLen = hex.length() / 2;
                    cmd[0] = 0;
                    cmd[1] = (byte) (payloadLen >> 8 & 0xff);
                    cmd[2] = (byte) (payloadLen & 0xff);
                    cmd[3] = 0;
                    cmd[4] = 0;
                    cmd[5] = 0;
                    System.arraycopy(parseHex(hex), 0, cmd, 6, payloadLen);
                    // The arguments 3 and payloadLen + 3 line up with indices 3 through payloadLen
                    // + 5, the three zero bytes and the payload; the high CRC byte is stored
                    // first.
                    char crc = Crc16Util.crc16(cmd, 3, payloadLen + 3);
                    cmd[payloadLen + 6] = (byte) (crc >> 8 & 0xff);
                    cmd[payloadLen + 7] = (byte) (crc & 0xff);
                    cmd[payloadLen + 8] = 85;
                    // Rendered in lower case and then upper-cased, so the frame string is
                    // upper-case hex.
                    return bytesToHexLower(cmd).toUpperCase();
                }
                case 31: {
                    long value = (Long) arg[0];
                    ByteBuffer buffer = ByteBuffer.allocate(8);
                    // Absolute putLong at index 0 leaves the position alone and array() returns
                    // the whole backing array big-endian, so 1L gives seven zero bytes then 1.
                    buffer.putLong(0, value);
                    return buffer.array();
                }
                case 32: {
                    String value = (String) arg[0];
                    int length = (Integer) arg[1];
                    char padChar = (Character) arg[2];
                    boolean padLeft = (Boolean) arg[3];
                    // Null in gives null out; a value already length characters or longer is
                    // returned unchanged, never cut. ('7', 3, '0', true) gives '007', and with
                    // padLeft false '700'.
                    if (value == null) {
                        return null;
                    }
                    int resultSize = length - value.length();
                    if (resultSize <= 0) {
                        return value;
                    }
                    StringBuffer buf1 = new StringBuffer(value);
                    char[] ca = new char[resultSize];
                    Arrays.fill(ca, padChar);
                    if (padLeft) {
                        buf1.insert(0, ca);
                    } else {
                        buf1.append(ca);
                    }
                    return buf1.toString();
                }
                case 33: {
                    // Logs the static fields of a class, or the instance fields of an object.
                    String tag = (String) arg[0];
                    Object target = arg[1];
                    if (target == null) {
                        return null;
                    }
                    // A Class target means its static fields are listed, any other object its
                    // instance fields; only fields declared on that exact class are read, not
                    // inherited ones.
                    boolean isClass = target instanceof Class;
                    Class<?> classToUnwind = isClass ? (Class<?>) target : target.getClass();
                    String upperCaseString = tag.toUpperCase();
                    // A header line of decoded text around the upper-cased tag is logged before
                    // the fields.
                    StringBuilder header = new StringBuilder();
                    int saltSeed = SaltSource.value();
                    short headerKey = (short) ~(saltSeed ^ 0x393e);
                    int[] headerCodePoints = new int[8];
                    CodePointReader headerReader = new CodePointReader("");
                    int headerCount = 0;
                    while (headerReader.hasNext()) {
                        int codePoint = headerReader.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        headerCodePoints[headerCount] = codec.encode(codec.decode(codePoint) - (headerKey ^ headerCount));
                        headerCount++;
                    }
                    StringBuilder headerLine = header.append(new String(headerCodePoints, 0, headerCount))
                            .append(tag.toUpperCase());
                    int noiseSeed = NoiseSource.value();
                    short suffixKey = (short) (noiseSeed ^ 0x3e60);
                    int[] suffixCodePoints = new int[11];
                    CodePointReader suffixReader = new CodePointReader("XYZ[\\]^_`ab");
                    int suffixCount = 0;
                    while (suffixReader.hasNext()) {
                        int codePoint = suffixReader.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        int decoded = codec.decode(codePoint);
                        int doubled = suffixKey + suffixKey;
                        suffixCodePoints[suffixCount] = androidx.exifinterface.media.a_2.A(
                                doubled & suffixCount, doubled | suffixCount, decoded, codec);
                        suffixCount++;
                    }
                    PelneLinLogger.d(upperCaseString,
                            headerLine.append(new String(suffixCodePoints, 0, suffixCount)).toString());
                    Field[] fields2 = classToUnwind.getDeclaredFields();
                    for (Field field : fields2) {
                        // setAccessible allows private fields to be read; field.get with a null
                        // owner only works for static fields, which the filter below guarantees.
                        field.setAccessible(true);
                        boolean isStatic = Modifier.isStatic(field.getModifiers());
                        if (isClass && isStatic || !isClass && !isStatic) {
                            Object owner = isClass ? null : target;
                            try {
                                Object objectValue = field.get(owner);
                                StringBuilder sb = new StringBuilder().append(field.getName());
                                int noiseSeed2 = NoiseSource.value();
                                short separatorBase = (short) (noiseSeed2 ^ 0x119a);
                                int noiseSeed3 = NoiseSource.value();
                                short separatorStep = (short) (noiseSeed3 ^ 0x715c);
                                int[] separator = new int[3];
                                CodePointReader separatorReader = new CodePointReader("");
                                int separatorCount = 0;
                                while (separatorReader.hasNext()) {
                                    int codePoint = separatorReader.next();
                                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                                    int decoded = codec.decode(codePoint);
                                    int sum = separatorBase + separatorCount + decoded;
                                    separator[separatorCount] = codec.encode(sum + separatorStep);
                                    separatorCount++;
                                }
                                PelneLinLogger.d(tag, sb.append(new String(separator, 0, separatorCount))
                                        .append(objectValue).toString());
                            } catch (IllegalAccessException e) {
                                // A field that still cannot be read is logged with a decoded
                                // message, its name and the exception text, and the loop goes on
                                // to the next field.
                                String s = tag.toUpperCase();
                                StringBuilder sb = new StringBuilder();
                                int mixSeed = SeedMixer.nextInt();
                                short errorKey = (short) (mixSeed ^ 0x1eee);
                                int[] errorCodePoints = new int[21];
                                CodePointReader errorReader = new CodePointReader("");
                                int errorCount = 0;
                                while (errorReader.hasNext()) {
                                    int codePoint = errorReader.next();
                                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                                    int decoded = codec.decode(codePoint);
                                    short[] keys = KeyTable.keys;
                                    short key = keys[errorCount % keys.length];
                                    int mask = key ^ (errorKey + errorKey + errorCount);
                                    errorCodePoints[errorCount] = codec.encode(mask + decoded);
                                    errorCount++;
                                }
                                PelneLinLogger.d(s, sb.append(new String(errorCodePoints, 0, errorCount))
                                        .append(field.getName()).append(e.getMessage()).toString());
                            }
                        }
                    }
                    // A closing decoded line ends the listing; the case returns null whether or
                    // not fields were found.
                    PelneLinLogger.d(tag.toUpperCase(),
                            MessageDecoder.decode("GHIJKLMNgqhRSTUVWXYZ[\\", (short) (MaskSource.value() ^ 0x36ec)));
                    return null;
                }
                case 34: {
                    short value = (Short) arg[0];
                    // Two bytes, high byte first: 0x0102 gives {1, 2}.
                    return ByteBuffer.allocate(2).order(ByteOrder.BIG_ENDIAN).putShort(value).array();
                }
                case 35: {
                    byte[] bs2 = (byte[]) arg[0];
                    // Null returns null; masking each byte before shifting keeps negative bytes
                    // within indices 0-15 of nibbleChars.
                    if (bs2 == null) {
                        return null;
                    }
                    StringBuilder buf = new StringBuilder(bs2.length << 1);
                    for (int j = 0; j < bs2.length; j++) {
                        buf.append(nibbleChars[(bs2[j] & 0xf0) >> 4]);
                        buf.append(nibbleChars[bs2[j] & 0xf]);
                    }
                    return buf.toString();
                }
                case 36: {
                    // Resolves a class and a no-argument method by decoded names, invokes that
                    // method on the Context to get a directory File, then writes content to
                    // fileName inside it.
                    Context ctx = (Context) arg[0];
                    String content = (String) arg[1];
                    String fileName = (String) arg[2];
                    short classBase = (short) (OffsetSource.value() ^ 0x332c);
                    int offsetSeed = OffsetSource.value();
                    short classStep = (short) (offsetSeed ^ 0xb57);
                    int[] classCodePoints = new int[23];
                    CodePointReader classReader = new CodePointReader("");
                    int classCount = 0;
                    while (classReader.hasNext()) {
                        int codePoint = classReader.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        int decoded = codec.decode(codePoint);
                        int mask = classCount * classStep ^ classBase;
                        classCodePoints[classCount] = codec.encode(mask + decoded);
                        classCount++;
                    }
                    String contextClassName = new String(classCodePoints, 0, classCount);
                    try {
                        Class<?> contextClass = Class.forName(contextClassName);
                        short dirKey = (short) (ShiftSource.value() ^ 0x5200);
                        int[] dirCodePoints = new int[11];
                        CodePointReader dirReader = new CodePointReader("");
                        int dirCount = 0;
                        while (dirReader.hasNext()) {
                            int codePoint = dirReader.next();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            int decoded = codec.decode(codePoint);
                            dirCodePoints[dirCount] = codec.encode(dirKey + dirKey + dirCount + decoded);
                            dirCount++;
                        }
                        Method getDir = contextClass.getMethod(new String(dirCodePoints, 0, dirCount));
                        File file;
                        try {
                            getDir.setAccessible(true);
                            // The method's result is cast to File, and any other return type
                            // throws ClassCastException, which dispatch rethrows.
                            file = (File) getDir.invoke(ctx);
                        } catch (InvocationTargetException ite) {
                            throw ite.getCause();
                        }
                        // FileWriter uses the platform default charset; an IOException during the
                        // write is caught below, logged with a decoded tag and swallowed, so the
                        // caller sees a normal null return.
                        Writer fw = new FileWriter(new File(file, fileName));
                        fw.write(content);
                        fw.close();
                        return null;
                    } catch (IOException e) {
                        int shiftSeed = ShiftSource.value();
                        short tagBase = (short) (shiftSeed ^ 0x4d5c);
                        short tagOffset = (short) (ShiftSource.value() ^ 0x72a9);
                        int[] tagCodePoints = new int[10];
                        CodePointReader tagReader = new CodePointReader("");
                        int tagCount = 0;
                        while (tagReader.hasNext()) {
                            int codePoint = tagReader.next();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            int decoded = codec.decode(codePoint) - (tagBase + tagCount);
                            tagCodePoints[tagCount] = codec.encode(decoded + tagOffset);
                            tagCount++;
                        }
                        // Log.e receives both the message and the exception, so the stack trace is
                        // logged as well.
                        Log.e(new String(tagCodePoints, 0, tagCount), e.getMessage(), e);
                        return null;
                    }
                }
                // Same flow as the text case, but the method name comes from MethodNameDecoder and
                // the bytes are written raw through FileOutputStream.
                case 37: {
                    Context ctx2 = (Context) arg[0];
                    byte[] data = (byte[]) arg[1];
                    String fileName = (String) arg[2];
                    int noiseSeed = NoiseSource.value();
                    short classBase = (short) (noiseSeed ^ 0x82a);
                    int[] classCodePoints = new int[23];
                    CodePointReader classReader = new CodePointReader("");
                    int classCount = 0;
                    while (classReader.hasNext()) {
                        int codePoint = classReader.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        int decoded = codec.decode(codePoint);
                        classCodePoints[classCount] = codec.encode(classBase + classCount + decoded);
                        classCount++;
                    }
                    String contextClassName = new String(classCodePoints, 0, classCount);
                    try {
                        Class<?> contextClass = Class.forName(contextClassName);
                        short nameKey = (short) (SeedMixer.nextInt() ^ 0x123a);
                        int mixSeed = SeedMixer.nextInt();
                        String dirMethodName = MethodNameDecoder.decode("", nameKey, (short) (mixSeed ^ 0x533f));
                        Method getDir = contextClass.getMethod(dirMethodName);
                        File file2;
                        try {
                            getDir.setAccessible(true);
                            file2 = (File) getDir.invoke(ctx2);
                        } catch (InvocationTargetException ite) {
                            throw ite.getCause();
                        }
                        // FileOutputStream opens without append, so any existing file content is
                        // replaced.
                        FileOutputStream fos = new FileOutputStream(new File(file2, fileName));
                        fos.write(data);
                        fos.close();
                        return null;
                    } catch (IOException e) {
                        short tagKey = (short) (SeedMixer.nextInt() ^ 0x313c);
                        int[] tagCodePoints = new int[10];
                        CodePointReader tagReader = new CodePointReader("");
                        int tagCount = 0;
                        while (tagReader.hasNext()) {
                            int codePoint = tagReader.next();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            int decoded = codec.decode(codePoint);
                            int sum = tagKey + tagKey + tagKey + tagCount;
                            tagCodePoints[tagCount] = codec.encode(sum + decoded);
                            tagCount++;
                        }
                        Log.e(new String(tagCodePoints, 0, tagCount), e.getMessage(), e);
                        return null;
                    }
                }
                default:
                    // Unmatched op values return null, which the wrappers returning primitives
                    // cannot unbox.
                    return null;
            }
        } catch (Throwable thrown) {
            // Giving sneakyThrow a return type lets the call stand after throw, so the compiler
            // treats this catch as ending the method.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so the compiler accepts rethrowing a
     * checked Throwable without a throws clause; the cast is erased and the original object is
     * thrown unchanged.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** The bytes in lower-case hexadecimal, two digits each. */
    public static String bytesToHexLower(byte[] bytes) {
        // Two characters per byte, so the capacity is set once up front.
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking after the shift keeps the high nibble in 0-15 for negative bytes: -1 gives
            // 'ff' and 10 gives '0a'.
            builder.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return builder.toString();
    }

    /** A hexadecimal identifier without surrounding blanks, in upper case. */
    public static String normalize(String hex) {
        // Locale.ROOT keeps the upper-casing independent of the device language; ' ab12 ' becomes
        // 'AB12', and a null argument throws NullPointerException.
        return hex.trim().toUpperCase(java.util.Locale.ROOT);
    }
}
