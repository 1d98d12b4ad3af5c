/*
 * Turns a hex string into bytes, two characters per byte, with the first character of each pair as
 * the high nibble.
 */
package eu.sydania.lite.common.core;

public final class HexUtils {
    public static byte[] hexToBytes(String hexString) {
        byte[] result;
        // Null is read as an empty string, which yields an empty array.
        if (hexString == null) {
            hexString = "";
        }
        int length = hexString.length();
        result = new byte[(length / 2)];
        // Walk the string two characters at a time
        kotlin.ranges.IntProgression progression = kotlin.ranges.RangesKt.step(kotlin.ranges.RangesKt.until(0, length), 2);
        int i = progression.getFirst();
        int last = progression.getLast();
        int step = progression.getStep();
        if (step > 0 && i <= last || step < 0 && last <= i) {
            while (true) {
                int i3 = i / 2;
                int high = kotlin.text.CharsKt.digitToInt(hexString.charAt(i), 16) << 4;
                // For "1F" the high nibble 1 shifted left by 4 gives 16, plus 15 for F, so the
                // byte is 31; a non-hex character makes digitToInt throw.
                result[i3] = (byte) (kotlin.text.CharsKt.digitToInt(hexString.charAt(i + 1), 16) + high);
                if (i == last) {
                    return result;
                }
                i += step;
            }
        }
        return result;
    }
}
