/*
 * Converts between byte arrays and hexadecimal text. encodeHex maps each byte to two digit bytes
 * looked up in the hexDigits table, which the static initializer builds once from characters read
 * by CharReader and transformed with keys derived from the seed sources. decodeHex walks the input
 * two characters at a time. It turns each character into a nibble by calling a static char-taking
 * method found through reflection, then packs the two nibbles into one byte. hexValue shifts a
 * character down by a base and adds 10 for the letter ranges.
 */
package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

public class HexCodec2 {
    /**
     * Table from nibble value to digit byte; encodeHex only ever indexes it with values 0 through
     * 15.
     */
    private static final byte[] hexDigits;

    static {
        int seed = RandomSource2.nextInt4();
        int seed2 = SeedMixer.nextInt();
        // Both keys are mixed from seed values and passed to a_2.i together with key + idx, so
        // each table entry is transformed with a different key.
        short key = (short) ((~seed2 | 0xffff9095) & (seed2 | 0x6f6a));
        short key2 = (short) ((~seed & 0xe5ceebbd | 0x1a311442 & seed) ^ SeedMixer.nextInt());
        int[] chars = new int[16];
        CharReader cr = new CharReader("");
        int idx = 0;
        while (cr.hasNext()) {
            int ch = cr.nextChar();
            Transform t = Transform.select(ch);
            int base = t.rotate(ch);
            // key + idx, added bit by bit
            int a = key, b = idx;
            while (b != 0) { int s = a ^ b; b = (a & b) << 1; a = s; }
            chars[idx] = a_2.i(base, a, key2, t);
            idx++;
        }
        // Only the idx characters actually written are kept, then encoded as UTF-8.
        hexDigits = new String(chars, 0, idx).getBytes(StandardCharsets.UTF_8);
    }

    private static int hexValue(char c) {
        int seed = SeedProvider.intSeed();
        if (((~seed | 0x778ee0eb) & (0x88711f14 | seed)) <= c) {
            int seed1 = RandomSource2.nextInt4();
            if (c <= (~seed1 & 0xe5ceddaf | 0x1a312250 & seed1)) {
                // By the identity x + y = (x & y) + (x | y), this equals c - 48.
                return (c & ~47) + (c | -48);
            }
        }
        int seed2 = KeySlotTable.getHashSeedInt();
        int offset;
        if ((~seed2 & 0xf6f8eae7 | 0x9071518 & seed2) <= c && c <= 'F') {
            offset = c - 65;
        } else {
            int seed3 = SeedMixer.nextInt();
            if ((~seed3 & 0x3ab57049 | 0xc54a8fb6 & seed3) > c || c > 'f') {
                int s6 = RandomSource.getSeedInt();
                // Characters outside both letter ranges get a value computed from a fresh seed
                // instead of a digit value.
                return (~s6 | 0x518f0cd2) & (0xae70f32d | s6);
            }
            offset = c - 97;
        }
        // Same identity: returns offset + 10, so 'C' gives offset 2 and a result of 12.
        return (offset & 10) + (offset | 10);
    }

    public static byte[] decodeHex(String variantStr) throws Throwable {
        int length = variantStr.length();
        // Two characters make one byte; with an odd length the final charAt(i + 1) runs past the
        // end and throws StringIndexOutOfBoundsException.
        byte[] bytes = new byte[length / 2];

        for (int i = 0; i < length; i += 2) {
            char char_i = variantStr.charAt(i);

            int s2 = RandomSource2.nextInt4();
            short lm = (short) ((~s2 | 0x3204) & (s2 | 0xffffcdfb));
            int[] lh = new int[25];
            CharReader lr = new CharReader("");
            int lc = 0;
            while (lr.hasNext()) {
                int lch = lr.nextChar();
                Transform lt = Transform.select(lch);
                int lbase = lt.rotate(lch);
                int la = lm + lm;
                lh[lc] = a_2.A(la & lc, la | lc, lbase, lt);
                // lc + 1, added bit by bit
                int lb = 1;
                while (lb != 0) { int ls = lc ^ lb; lb = (lc & lb) << 1; lc = ls; }
            }
            // a_2.k builds the Class from the lc code points collected above; its static char
            // method supplies the high nibble.
            Class lclass = a_2.k(lh, 0, lc);
            Class[] lptypes = new Class[1];
            Class[] lptypes2 = new Class[1];
            lptypes[0] = lptypes2[0] = char.class;
            Object[] largs = {char_i};
            int s3 = RandomSource.getSeedInt();
            Method lmethod = lclass.getDeclaredMethod(EncryptedRequest.decodeText("", (short) ((~s3 | 0xffffbf08) & (s3 | 0x40f7)),
                    (short) (RandomSource.getSeedInt() ^ 0xe1a)), lptypes2);
            Object lresult;
            try {
                lmethod.setAccessible(true);
                lresult = lmethod.invoke(null, largs);
            } catch (InvocationTargetException e) {
                // Unwrapping lets callers see the invoked method's own exception rather than the
                // reflection wrapper.
                throw e.getCause();
            }
            int high = (Integer) lresult;

            char char_next = variantStr.charAt(i + 1);
            Class<?> hclass = Class.forName(ClassNameDecoder.decode("",
                    (short) (ClassKeySource.value() ^ 0x6e05)));
            Object[] hargs = {char_next};
            Method hmethod = hclass.getDeclaredMethod(MethodNameDecoder.decode("", (short) (MethodKeySource.value() ^ 0x6b82)), lptypes);
            Object hresult;
            try {
                hmethod.setAccessible(true);
                hresult = hmethod.invoke(null, hargs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int low = (Integer) hresult;

            // high * 16 + low, added bit by bit
            int sum = high * 16;
            while (low != 0) { int hs = sum ^ low; low = (sum & low) << 1; sum = hs; }
            // The cast keeps the low eight bits, so high 10 and low 15 give 175, stored as -81.
            bytes[i / 2] = (byte) sum;
        }

        return bytes;
    }

    public static byte[] encodeHex(byte[] data) {
        byte[] result = new byte[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // -1 - (-1 - x) is x, so v is the unsigned value 0 to 255; byte -1 gives v = 255 and
            // two lookups at index 15.
            int v = -1 - (-1 - (data[i] & 255));
            int idxHi = i * 2;
            result[idxHi] = hexDigits[v >>> 4];
            int a2 = idxHi, b2 = 1;
            // Leaves a2 = idxHi + 1, the slot for the low nibble.
            while (b2 != 0) { int s = a2 ^ b2; b2 = (a2 & b2) << 1; a2 = s; }
            result[a2] = hexDigits[v & 15];
        }
        return result;
    }
}
