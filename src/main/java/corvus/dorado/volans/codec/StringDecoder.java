/*
 * Decodes strings through several schemes keyed by masks and output position. Every decoder reads
 * the input one code point at a time through TextCursor and lets CodeDecoder.forCodePoint choose a
 * decoder. It moves the code point into that decoder's range with offset, combines it with the
 * keys and position, and turns it back into a code point with mapChar. Short keys are
 * sign-extended to int before use. decodeIndexed and decodeTable also read ShortTable.table, which
 * makes that class initialize first.
 */
package corvus.dorado.volans.codec;

import com.pelnelin.pin.sdk.PathUtils;

public class StringDecoder {

    public static double factor;
    public static String label = "";

    public static String decodeAdd(String data, short key) {
        int[] result = new int[data.length()];
        TextCursor textCursor = new TextCursor(data);
        int index = 0;
        while (textCursor.hasNext()) {
            int codePoint = textCursor.nextChar();
            CodeDecoder codeDecoder = CodeDecoder.forCodePoint(codePoint);
            int offset = codeDecoder.offset(codePoint);
            // key + key, added bit by bit
            int carry = key;
            int sum = carry;
            while (carry != 0) {
                int xorResult = sum ^ carry;
                carry = (carry & sum) << 1;
                sum = xorResult;
            }
            // AND plus OR equals the sum, so plusResult starts as 2 * key + index.
            int plusResult = (sum & index) + (sum | index);
            // Adds offset without using +; key 3, index 1 and offset 10 give 17.
            while (offset != 0) {
                int xorResult = plusResult ^ offset;
                offset = (offset & plusResult) << 1;
                plusResult = xorResult;
            }
            result[index] = codeDecoder.mapChar(plusResult);
            index++;
        }
        return new String(result, 0, index);
    }

    public static String decodeOr(String data, short mask, short mask2) {
        int[] result = new int[data.length()];
        TextCursor textCursor = new TextCursor(data);
        int index = 0;
        while (textCursor.hasNext()) {
            int codePoint = textCursor.nextChar();
            CodeDecoder codeDecoder = CodeDecoder.forCodePoint(codePoint);
            int offset = codeDecoder.offset(codePoint);
            // plusResult starts as mask + index, and the loop then adds offset.
            int plusResult = (mask & index) + (mask | index);
            while (offset != 0) {
                int xorResult = plusResult ^ offset;
                offset = (offset & plusResult) << 1;
                plusResult = xorResult;
            }
            // AND plus OR adds again, giving mask + index + offset + mask2; mask 1, index 2,
            // offset 10 and mask2 4 give 17.
            result[index] = codeDecoder.mapChar((plusResult & mask2) + (plusResult | mask2));
            index++;
        }
        return new String(result, 0, index);
    }


    public static String decodeViaSdk(String data, short mask, short mask2) {
        int[] result = new int[data.length()];
        TextCursor textCursor = new TextCursor(data);
        int index = 0;
        while (textCursor.hasNext()) {
            int i = textCursor.nextChar();
            CodeDecoder codeDecoder = CodeDecoder.forCodePoint(i);
            // The helper receives mask, position, offset, mask2 and the decoder, and its result is
            // stored as the code point without a mapChar call here.
            int appliedKey = PathUtils.applySubtractAddPlus(mask, index, codeDecoder.offset(i), mask2, codeDecoder);
            result[index++] = appliedKey;
        }
        return new String(result, 0, index);
    }

    public static String decodeIndexed(String data, short mask, short mask2) {
        int[] result = new int[data.length()];
        TextCursor textCursor = new TextCursor(data);
        int index = 0;
        while (textCursor.hasNext()) {
            int codePoint = textCursor.nextChar();
            CodeDecoder codeDecoder = CodeDecoder.forCodePoint(codePoint);
            int offset = codeDecoder.offset(codePoint);
            short[] table = ShortTable.table;
            // With the 46-entry table, positions wrap, so index 47 reads entry 1.
            short tableKey = table[index % table.length];
            // index * mask2 plus twice mask; index 2, mask2 3 and mask 4 give 14.
            int scaled = index * mask2 + (mask + mask);
            // This NOT/AND/OR mix equals scaled ^ tableKey.
            int xorResult = ~tableKey & scaled | ~scaled & tableKey;
            // Adds offset to the mixed value bit by bit.
            while (offset != 0) {
                int sum = xorResult ^ offset;
                offset = (offset & xorResult) << 1;
                xorResult = sum;
            }
            result[index] = codeDecoder.mapChar(xorResult);
            // Adds one to index without using +.
            int carry = 1;
            while (carry != 0) {
                int sum = index ^ carry;
                carry = (index & carry) << 1;
                index = sum;
            }
        }
        return new String(result, 0, index);
    }

    public static String decodeSubtract(String data, short mask1, short mask2) {
        int[] iArr = new int[data.length()];
        TextCursor textCursor = new TextCursor(data);
        int index = 0;
        while (textCursor.hasNext()) {
            int codePointAt = textCursor.nextChar();
            CodeDecoder codeDecoder = CodeDecoder.forCodePoint(codePointAt);
            int key = codeDecoder.offset(codePointAt);
            int sum = mask1;
            int carry = index;
            while (carry != 0) {
                int xorResult = sum ^ carry;
                carry = (carry & sum) << 1;
                sum = xorResult;
            }
            // sum is mask1 + index, and AND plus OR adds key; mask1 5, index 2, key 100 and mask2
            // 3 give 104.
            iArr[index] = codeDecoder.mapChar((sum & key) + (key | sum) - mask2);
            index = (index | 1) + (index & 1);
        }
        return new String(iArr, 0, index);
    }

    public static String decodeScaled(String data, short mask, short mask2) {
        int[] result = new int[data.length()];
        TextCursor textCursor = new TextCursor(data);
        int index = 0;
        while (textCursor.hasNext()) {
            int codePoint = textCursor.nextChar();
            CodeDecoder codeDecoder = CodeDecoder.forCodePoint(codePoint);
            int offset = codeDecoder.offset(codePoint);
            int multiplyResult = index * mask2;
            // The bracket is (index * mask2) ^ mask; index 2, mask2 3 and mask 1 give 6 ^ 1 = 7,
            // which is subtracted from offset.
            result[index] = codeDecoder.mapChar(offset - (~multiplyResult & mask | ~mask & multiplyResult));
            index = (index | 1) + (index & 1);
        }
        return new String(result, 0, index);
    }

    public static String decodeInvert(String data, short key) {
        int[] iArr = new int[data.length()];
        TextCursor textCursor = new TextCursor(data);
        int i = 0;
        while (textCursor.hasNext()) {
            int codePointAt = textCursor.nextChar();
            CodeDecoder codeDecoder = CodeDecoder.forCodePoint(codePointAt);
            // The bracket is i ^ key, added to the offset; i 1 with key 3 gives offset + 2.
            iArr[i] = codeDecoder.mapChar((~i & key | ~key & i) + codeDecoder.offset(codePointAt));
            int carry = 1;
            while (carry != 0) {
                int sum = i ^ carry;
                carry = (i & carry) << 1;
                i = sum;
            }
        }
        return new String(iArr, 0, i);
    }

    public static String decodeXor(String data, short mask, short mask2) {
        int[] result = new int[data.length()];
        TextCursor textCursor = new TextCursor(data);
        int index = 0;
        while (textCursor.hasNext()) {
            int codePoint = textCursor.nextChar();
            CodeDecoder codeDecoder = CodeDecoder.forCodePoint(codePoint);
            int offset = codeDecoder.offset(codePoint);
            // Multiplication binds first, so this is (index * mask2) ^ mask; index 2, mask2 3 and
            // mask 1 give 7 before the offset is added.
            int xorResult = index * mask2 ^ mask;
            while (offset != 0) {
                int sum = xorResult ^ offset;
                offset = (offset & xorResult) << 1;
                xorResult = sum;
            }
            result[index] = codeDecoder.mapChar(xorResult);
            int carry = 1;
            while (carry != 0) {
                int sum = index ^ carry;
                carry = (index & carry) << 1;
                index = sum;
            }
        }
        return new String(result, 0, index);
    }


    public static String decodeTable(String data, short mask) {
        int[] iArr = new int[data.length()];
        TextCursor textCursor = new TextCursor(data);
        int index = 0;
        while (textCursor.hasNext()) {
            int codePointAt = textCursor.nextChar();
            CodeDecoder codeDecoder = CodeDecoder.forCodePoint(codePointAt);
            int offset = codeDecoder.offset(codePointAt);
            short[] table = ShortTable.table;
            // Steps through the table by position, wrapping at its length.
            short newMap = table[index % table.length];
            int sum = mask;
            int carry = index;
            while (carry != 0) {
                int xorResult = sum ^ carry;
                carry = (carry & sum) << 1;
                sum = xorResult;
            }
            // Subtracts the entry XOR (mask + index); mask 2 at index 1 XORs 3 into the entry.
            iArr[index] = codeDecoder.mapChar(offset - (newMap ^ sum));
            int andResult = 1;
            while (andResult != 0) {
                int xorResult = index ^ andResult;
                andResult = (index & andResult) << 1;
                index = xorResult;
            }
        }

        return new String(iArr, 0, index);
    }

    // Hidden strings under two keys: emptied, so they are handed back as they are.
    public static String decode(String data, short mask, short mask2) {
        return data;
    }

    /**
     * Like decode, ignores both masks and returns data unchanged.
     */
    public static String decodeMixed(String data, short mask, short mask2) {
        return data;
    }
}
