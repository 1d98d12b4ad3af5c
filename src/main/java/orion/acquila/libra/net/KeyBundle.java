/*
 * Holds nine strings that Moshi maps from JSON keys: mhek plus four key strings, each with a
 * matching KSN. Key getters return the stored text. Each KSN getter builds a short suffix on every
 * call, appends it to the stored KSN and hands the result to BytesUtil.parseHex. dispatch maps
 * remainders 1 to 9 onto the nine getters and returns null for any other remainder.
 */
package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

import com.squareup.moshi.Json;

public class KeyBundle {

    @Json(name = "mhek")
    private String mhekKey;

    @Json(name = "mppk")
    private String mppKey;

    @Json(name = "mppik")
    private String mppikKey;

    @Json(name = "mpak")
    private String mpakKey;

    @Json(name = "mpaik")
    private String mpaikKey;

    @Json(name = "mppk_KSN")
    private String mppKeyKsn;

    @Json(name = "mppik_KSN")
    private String mppikKeyKsn;

    @Json(name = "mpak_KSN")
    private String mpakKeyKsn;

    @Json(name = "mpaik_KSN")
    private String mpaikKeyKsn;

    /**
     * Takes the five keys first and then the four KSNs in the pp, ppik, pak, paik order; swapping
     * same-typed arguments compiles silently.
     */
    public KeyBundle(String mhekKey, String mppKey, String mppikKey, String mpakKey, String mpaikKey, String mppKeyKsn,
                     String mppikKeyKsn, String mpakKeyKsn, String mpaikKeyKsn) {
        this.mhekKey = mhekKey;
        this.mppKey = mppKey;
        this.mppikKey = mppikKey;
        this.mpakKey = mpakKey;
        this.mpaikKey = mpaikKey;
        this.mppKeyKsn = mppKeyKsn;
        this.mppikKeyKsn = mppikKeyKsn;
        this.mpakKeyKsn = mpakKeyKsn;
        this.mpaikKeyKsn = mpaikKeyKsn;
    }

    // Routes an encoded call id to the matching getter.
    public Object dispatch(int id, Object... args) {
        switch (id % (DispatchSeed.value() ^ 0x3ab574e5)) {
            case 1:
                return getMhekKey();
            case 2:
                return getMpaikKey();
            case 3:
                return getMpaikKeyKsnBytes();
            case 4:
                return getMpakKey();
            case 5:
                return getMpakKeyKsnBytes();
            case 6:
                return getMppikKey();
            case 7:
                return getMppikKeyKsnBytes();
            case 8:
                return getMppKey();
            case 9:
                return getMppKeyKsnBytes();
            default:
                return null;
        }
    }

    public String getMhekKey() {
        return mhekKey;
    }

    public String getMppKey() {
        return mppKey;
    }

    /**
     * The suffix is rebuilt on each call; a null mppKeyKsn is concatenated as the text "null"
     * before parsing.
     */
    public byte[] getMppKeyKsnBytes() {
        short x_key = (short) ~(TagSeed.value() ^ 0x23c1);
        int[] xbuf = new int[5];
        // Unlike the other KSN getters, the source characters here are a literal, and its five
        // characters match the five-slot buffer.
        CharReader xr = new CharReader("6789;");
        int xi = 0;
        while (xr.hasNext()) { int d = xr.nextChar(); Transform t = Transform.select(d);
            // Mixes the key with the position by both AND and OR for each character.
            xbuf[xi] = a_2.A(x_key & xi, x_key | xi, t.rotate(d), t); xi++; }
        String suffix = new String(xbuf, 0, xi);

        return BytesUtil.parseHex(this.mppKeyKsn + suffix);
    }

    public String getMppikKey() {
        return mppikKey;
    }

    public byte[] getMppikKeyKsnBytes() {
        short j_key = (short) (PrefixSeed.value() ^ 0x6e93);
        short j_shift = (short) (PrefixSeed.value() ^ 0x7ec2);
        int[] jbuf = new int[8];
        CharReader jr = new CharReader("");
        int ji = 0;
        while (jr.hasNext()) { int d = jr.nextChar(); Transform t = Transform.select(d);
            // Uses the PrefixSeed-derived key and shift, so its suffix differs from the other KSN
            // getters even for equal input.
            jbuf[ji] = a_2.z(j_key & ji, j_key | ji, t.rotate(d), j_shift, t); ji++; }
        String suffix = new String(jbuf, 0, ji);

        return BytesUtil.parseHex(this.mppikKeyKsn + suffix);
    }

    public String getMpakKey() {
        return mpakKey;
    }

    public byte[] getMpakKeyKsnBytes() {
        short p_key = (short) (DispatchSeed.value() ^ 0x6e8e);
        short p_step = (short) (DispatchSeed.value() ^ 0x3971);
        int[] pbuf = new int[8];
        CharReader pr = new CharReader("");
        int pi = 0;
        while (pr.hasNext()) { int d = pr.nextChar(); Transform t = Transform.select(d);
            // Java precedence gives (pi * p_step) ^ p_key, so at pi = 0 the subtrahend is just
            // p_key.
            pbuf[pi] = t.mix(t.rotate(d) - (pi * p_step ^ p_key)); pi++; }
        String suffix = new String(pbuf, 0, pi);

        return BytesUtil.parseHex(this.mpakKeyKsn + suffix);
    }

    public String getMpaikKey() {
        return mpaikKey;
    }

    public byte[] getMpaikKeyKsnBytes() {
        short n_key = (short) (SuffixSeed.value() ^ 0x6e1d);
        short n_step = (short) ~(SuffixSeed.value() ^ 0x377d);
        int[] nbuf = new int[8];
        CharReader nr = new CharReader("");
        int ni = 0;
        while (nr.hasNext()) { int d = nr.nextChar(); Transform t = Transform.select(d);
            short[] table = KeyTable.entries;
            // Precedence makes this table entry XOR (ni * n_step + 2 * n_key); at ni = 0 that is
            // table[0] ^ (2 * n_key).
            nbuf[ni] = t.mix((table[ni % table.length] ^ ni * n_step + (n_key + n_key)) + t.rotate(d)); ni++; }
        String suffix = new String(nbuf, 0, ni);

        return BytesUtil.parseHex(this.mpaikKeyKsn + suffix);
    }
}
