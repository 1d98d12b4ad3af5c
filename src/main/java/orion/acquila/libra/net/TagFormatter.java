/*
 * Renders a TagNode and its index as a string for toString. buildString builds a prefix from a
 * character sequence, appends the node's text, then builds a suffix the same way. It hands the
 * builder, the index and a closing brace to VerticalSpacer. The static helpers expose node and
 * index through dispatchStatic, and both dispatchers are gated by an op code combined with
 * SeedMixer.nextInt().
 */
package orion.acquila.libra.net;

import app.auth.VerticalSpacer;

import androidx.exifinterface.media.a_2;

public class TagFormatter {

    private final TagNode node;
    private final int index;

    public TagFormatter(TagNode node, int index) {
        this.node = node;
        this.index = index;
    }



    private Object buildString(int op, Object... args) {
        int mode = op % (SeedMixer.nextInt() ^ 0x3AB574E5);
        if (mode != 1134) return null;

        StringBuilder sb = new StringBuilder();
        String ref = "";

        // decode the prefix
        int seedA = SeedMixer.nextInt();
        // The form (~s | ~k) & (s | k) equals s XOR k, and 0xFFFFEAB4 is ~0x154B. So saltA is
        // seedA XOR 0x154B cut to 16 bits, and saltB works the same way with 0x3979.
        short saltA = (short) ((~seedA | 0xFFFFEAB4) & (seedA | 0x154B));
        int seedB = SeedMixer.nextInt();
        short saltB = (short) ((~seedB | 0xFFFFC686) & (seedB | 0x3979));
        // prefixBuf holds 16 entries, so the reader must yield at most 16 characters.
        int[] prefixBuf = new int[16];
        int pi = 0;
        CharReader pr = new CharReader(ref);
        while (pr.hasNext()) {
            int oc = pr.nextChar();
            Transform enc = Transform.select(oc);
            int x = enc.rotate(oc);

            int y = x;
            int z = saltA + pi;
            // Adds y into z without +: XOR keeps the sum bits and the shifted AND carries the
            // rest. Example: z=5, y=3 gives z values 6, 4, 0, then 8 as the carries 2, 4, 8 run
            // out, which is 5+3.
            while (y != 0) { int carry = (z & y) << 1; z ^= y; y = carry; }

            int obf = enc.mix(z + saltB);
            prefixBuf[pi] = obf;
            // Yields pi + 1 for both parities: even pi gives (pi+1)+0, and odd pi gives pi+1.
            pi = (pi | 1) + (pi & 1);
        }

        a_2.t(prefixBuf, 0, pi, sb);

        // include node content
        sb.append(node);

        // decode the suffix
        int seedC = SeedMixer.nextInt();
        // The same XOR identity written with ANDs, so saltC is seedC XOR 0x6CBF as a short.
        short saltC = (short) (~seedC & 0x6CBF | ~0x6CBF & seedC);
        // suffixBuf holds 9 entries, so at most 9 characters fit.
        int[] suffixBuf = new int[9];
        int j = 0;
        CharReader rb = new CharReader(ref);
        while (rb.hasNext()) {
            int cc = rb.nextChar();
            Transform enc = Transform.select(cc);
            int x = enc.rotate(cc);

            short keyEntry = KeyTable.MASKS[j % KeyTable.MASKS.length];
            int mask = saltC + saltC + j;
            int r = keyEntry;
            // t is keyEntry XOR mask, with mask = 2*saltC + j. Since (x | t) + (x & t) equals x +
            // t, each stored entry is mix applied to x + t.
            int t = (~r | ~mask) & (r | mask);
            int obf = enc.mix((x | t) + (x & t));
            suffixBuf[j] = obf;
            j = (j | 1) + (j & 1);
        }

        a_2.t(suffixBuf, 0, j, sb);

        return VerticalSpacer.appendAndBuild(sb, index, '}');
    }

    public static int indexOf(TagFormatter t) { return (Integer) dispatchStatic(113072, t); }

    public static Object dispatchStatic(int op, Object... args) {
        int seed = SeedMixer.nextInt();
        int mode = op % (seed ^ 0x3AB574E5);

        // Mode 2 yields the node, mode 4 yields the boxed index, and any other mode gives null.
        if (mode == 2) return ((TagFormatter) args[0]).node;
        if (mode == 4) {
            TagFormatter t = (TagFormatter) args[0];
            return t.index;
        }
        return null;
    }

    public static char[] hexDigits() {
        return new char[]{
                '0','1','2','3','4','5','6','7',
                '8','9','a','b','c','d','e','f'
        };
    }

    public static TagNode nodeOf(TagFormatter f) { return (TagNode) dispatchStatic(77429, f); }


    @Override
    public String toString() { return (String) buildString(92080); }

    public Object dispatch(int op, Object... args) { return buildString(op, args); }

}
