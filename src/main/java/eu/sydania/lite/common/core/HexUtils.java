package eu.sydania.lite.common.core;

public final class HexUtils {
    /**
     * Null is read as "", which yields an empty array.
     */
    public static byte[] hexToBytes(String hexString) {
        byte[] result;
        if (hexString == null) {
            hexString = "";
        }
        int length = hexString.length();
        result = new byte[(length / 2)];
        // Walk the string two characters at a time
        Z6.g progression = P1.o0_2.V(P1.o0_2.Z(0, length), 2);
        int i = progression.a;
        int last = progression.b;
        int step = progression.c;
        if (step > 0 && i <= last || step < 0 && last <= i) {
            while (true) {
                int i3 = i / 2;
                // High digit first: if m gives 1 and 10 for a pair, the byte is (1 << 4) + 10 =
                // 26.
                int high = V6.a_2.m(hexString.charAt(i)) << 4;
                result[i3] = (byte) (V6.a_2.m(hexString.charAt(i + 1)) + high);
                if (i == last) {
                    return result;
                }
                i += step;
            }
        }
        return result;
    }
}
