/*
 * Holds a shared 46-entry short table and offers decoders keyed by mask and position. The table is
 * built once in the static initializer and exposed as table, KEYS and VALUES. Each decoder reads
 * the input one code point at a time and lets CodeDecoder pick a decoder. It shifts the value into
 * range with offset, combines it with the mask and position, and stores the resulting code point.
 * decodeMap and decodeSum hand that combining step to PathUtils.
 */
package corvus.dorado.volans.codec;

import com.pelnelin.pin.sdk.PathUtils;

public class ShortTable {

    public static short[] table;

    static {
        int intA = KeyShortFirst.value();
        // The two masks are bitwise complements, so intValue equals intA ^ 0x0F7AD5A5; for
        // example, intA 0 gives 0x0F7AD5A5.
        int differenceResult = (-1 ^ intA) & 0xF7AD5A5;
        int intValue = differenceResult | (intA & 0xF0852A5A);

        // this array is never used
        short[] sized = new short[intValue];
        // KEYS and VALUES are declared after this block, so their initializers read the array
        // already stored here.
        table = buildTable();
    }

    public static String decodeMap(String data, short mask) {
        int[] imageBitmap = new int[data.length()];
        TextCursor textCursor = new TextCursor(data);
        int index = 0;
        while (textCursor.hasNext()) {
            int currentChar = textCursor.nextChar();
            CodeDecoder codeDecoder = CodeDecoder.forCodePoint(currentChar);
            int offset = codeDecoder.offset(currentChar);
            // AND plus OR equals mask + index; the helper receives both parts.
            int andResult = mask & index;
            int orResult = mask | index;
            imageBitmap[index] = PathUtils.applySubtractTwoFj(andResult, orResult, offset, codeDecoder);
            // (index | 1) + (index & 1) is index + 1: 2 gives 3 + 0, and 3 gives 3 + 1.
            index = (index | 1) + (index & 1);
        }
        // Only the first index slots, the ones written, form the result.
        return new String(imageBitmap, 0, index);
    }

    public static String decodeDiff(String data, short mask) {
        int[] iArr = new int[data.length()];
        TextCursor textCursor = new TextCursor(data);
        int i = 0;
        while (textCursor.hasNext()) {
            int codePointAt = textCursor.nextChar();
            CodeDecoder codeDecoder = CodeDecoder.forCodePoint(codePointAt);
            int offset = codeDecoder.offset(codePointAt);

            // mask * 3 + i, added bit by bit
            int sum = mask + mask;
            int carry = mask;
            while (carry != 0) {
                int xorResult = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = xorResult;
            }
            // Adds the position, so mask 2 at i 1 subtracts 7 from offset.
            carry = i;
            while (carry != 0) {
                int xorResult = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = xorResult;
            }

            iArr[i] = codeDecoder.mapChar(offset - sum);
            i++;
        }
        return new String(iArr, 0, i);
    }


    /**
     * Returns a new array on each call; every value fits in a short, and decoders read it at
     * position modulo its length.
     */
    public static short[] buildTable() {
        return new short[]{0, 25237, 25127, 25031, 24443, 24359, 24203, 23671,
                23593, 22993, 22871, 22769, 22691, 22573, 21683, 21589, 21517, 21407, 21319,
                20183, 20113, 19267, 19181, 18541, 18451, 18367, 18269, 17419, 17341, 17231,
                17123, 17029, 16937, 16843, 15803, 15733, 15643, 15551, 14249, 14143, 14011,
                13907, 13829, 13723, 13669, 13553};
    }

    public static String decodeSum(String data, short mask) {
        int[] imageBitmap = new int[data.length()];
        TextCursor textCursor = new TextCursor(data);
        int index = 0;
        while (textCursor.hasNext()) {
            int currentChar = textCursor.nextChar();
            CodeDecoder codeDecoder = CodeDecoder.forCodePoint(currentChar);
            int offset = codeDecoder.offset(currentChar);

            // Addition binds tighter than &, so these are (2 * mask) & index and (2 * mask) |
            // index, which together sum to 2 * mask + index.
            int andResult = mask + mask & index;
            int orResult = (mask + mask) | index;

            imageBitmap[index] = PathUtils.applySubtractTwoFj(andResult, orResult, offset, codeDecoder);
            index = (index | 1) + (index & 1);
        }
        return new String(imageBitmap, 0, index);
    }

    // The callers' other names for the key table (set by the static block above).
    public static short[] KEYS = table;
    /**
     * All three names share one array, so a write to an element through any of them is seen
     * through the others.
     */
    public static short[] VALUES = table;

    // A hidden string: emptied, so it is handed back as it is.
    public static String decode(String data, short mask) {
        return data;
    }
}
