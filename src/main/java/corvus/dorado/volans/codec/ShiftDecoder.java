/*
 * Decodes a string one code point at a time. Each point is routed to a CodeDecoder, moved into its
 * range with offset, reduced by first plus its position plus second, then mapped back with
 * mapChar.
 */
package corvus.dorado.volans.codec;

public class ShiftDecoder {

    public static String decodeShift(String data, short first, short second) {
        int[] result = new int[data.length()];
        TextCursor cursor = new TextCursor(data);
        int index = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            CodeDecoder decoder = CodeDecoder.forCodePoint(code);
            int offset = decoder.offset(code);
            int sum = first;
            int carry = index;
            // Adds index to first without using +; first 3 at index 2 gives 5.
            while (carry != 0) {
                int xorResult = sum ^ carry;
                carry = (carry & sum) << 1;
                sum = xorResult;
            }
            // With second 1, that example yields mapChar(offset - 6).
            result[index] = decoder.mapChar(offset - sum - second);
            carry = 1;
            // Adds one to index bit by bit; only the written slots form the result.
            while (carry != 0) {
                int xorResult = index ^ carry;
                carry = (index & carry) << 1;
                index = xorResult;
            }
        }
        return new String(result, 0, index);
    }

}
