/*
 * Runnable that, on run, passes a fixed operation code to execute, which reports completion of the
 * stored callback through ErrorReporter.notifyComplete only when the code's remainder matches. It
 * also holds a static decoder that rebuilds a string one code point at a time: each code point is
 * passed through the Transform chosen for it, the key plus the position is added to it, and the
 * sum goes through the same Transform's mix step.
 */
package orion.acquila.libra.net;

public final class CipherStrings implements Runnable {
    public final ResultCallback3 callback;

    public CipherStrings(ResultCallback3 callback) {
        this.callback = callback;
    }

    private Object execute(int op, Object ... rest) {
        // The remainder of op divided by (SeedMixer.nextInt() ^ 0x3ab574e5) decides whether
        // anything runs; any remainder other than 991 is a no-op.
        if ((op % (SeedMixer.nextInt() ^ 0x3ab574e5)) != 991) {
            return null;
        }
        ErrorReporter.notifyComplete(this.callback);
        return null;
    }

    public Object dispatch(int op, Object ... rest) {
        return this.execute(op, rest);
    }

    @Override
    public final void run() {
        this.dispatch(29258, new Object[0]);
    }

    public static String decodeString(String encoded, short key) {
        int[] codes = new int[encoded.length()];
        CharReader reader = new CharReader(encoded);
        int idx = 0;
        while (reader.hasNext()) {
            int ch = reader.nextChar();
            Transform transform = Transform.select(ch);
            int mixed = transform.rotate(ch);
            // 逐位进位相加：c = key + idx
            int c = key;
            int d = idx;
            while (d != 0) {
                int x = c ^ d;
                d = (c & d) << 1;
                c = x;
            }
            // (c | mixed) + (c & mixed) equals c + mixed; for example key 5 at index 2 gives c =
            // 7, and with mixed 100 this is 103 + 4 = 107.
            int sum = (c | mixed) + (c & mixed);
            codes[idx] = transform.mix(sum);
            // (idx & 1) + (idx | 1) is idx + 1 for both even and odd idx, so the next code point
            // goes to the next slot.
            idx = (idx & 1) + (idx | 1);
        }
        // Only the first idx entries are filled, so the string is built from that count, not from
        // the array length.
        return new String(codes, 0, idx);
    }
    // The callers' other names for the hidden-string decoder.
    public static String decodeCipher(String encoded, short key) { return decodeString(encoded, key); }
    public static String decode(String encoded, short key) { return decodeString(encoded, key); }
}
