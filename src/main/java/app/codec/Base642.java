/*
 * Builds, once at class load, the standard 64-character Base64 alphabet (A–Z, a–z, 0–9, '+', '/')
 * and a 128-entry table that maps each ASCII code back to its index in that alphabet.
 */
package app.codec;

public abstract class Base642 {
    public static final char[] ALPHABET;
    public static final byte[] REVERSE_ALPHABET;

    static {
        char[] alphabet = new char[64];
        ALPHABET = alphabet;
        char upper = 'A';
        int i = 0;
        int index = 0;
        while (upper <= 'Z') {
            alphabet[index] = upper;
            upper = (char) (upper + 1);
            index++;
        }
        char lower = 'a';
        while (lower <= 'z') {
            alphabet[index] = lower;
            lower = (char) (lower + 1);
            index++;
        }
        char digit = '0';
        while (digit <= '9') {
            alphabet[index] = digit;
            digit = (char) (digit + 1);
            index++;
        }
        char[] chars = ALPHABET;
        // The three loops leave index at 62, so '+' fills slot 62 and '/' fills slot 63.
        chars[index] = '+';
        chars[index + 1] = '/';
        byte[] reverse = new byte[128];
        REVERSE_ALPHABET = reverse;
        int j = 0;
        while (true) {
            byte[] table = REVERSE_ALPHABET;
            if (j >= table.length) {
                break;
            }
            // Every code starts at -1, so any character outside the alphabet looks up as -1.
            table[j] = -1;
            j++;
        }
        while (true) {
            char[] letters = ALPHABET;
            if (i < letters.length) {
                // Indexing by the char stays in range because every alphabet character is below
                // 128; for example 'a' gets 26 and '/' gets 63.
                REVERSE_ALPHABET[letters[i]] = (byte) i;
                i++;
            } else {
                break;
            }
        }
    }
}
