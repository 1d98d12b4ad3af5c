package app.random;

import java.io.Serializable;

/* Xorshift generator combined with a Weyl sequence (addend). */
public final class XorShiftRandom extends kotlin.random.Random implements Serializable {
    public int x;
    public int y;
    public int z;
    public int w;
    public int v;
    public int addend;

    /* Upper bitCount bits of the next value; 0 when bitCount is 0. */
    @Override
    public final int nextBits(int bitCount) {
        // When bitCount is 0, the shift count 32 is masked to 0 and the mask -0 >> 31 is 0, so the
        // result is 0. For 1 to 32 the mask is all ones. For example, 8 gives the top 8 bits,
        // 0..255.
        return nextInt() >>> (32 - bitCount) & (-bitCount >> 31);
    }

    @Override
    public final int nextInt() {
        int t = this.x;
        int t2 = t ^ (t >>> 2);
        this.x = this.y;
        this.y = this.z;
        this.z = this.w;
        int v2 = this.v;
        this.w = v2;
        int d = v2 ^ (v2 << 4);
        int i = t2 ^ (t2 << 1) ^ d;
        this.v = i;
        // The Weyl step wraps on int overflow by design of int arithmetic. Its sum with the
        // xorshift output is what gets returned.
        this.addend += 362437;
        return i + this.addend;
    }
}
