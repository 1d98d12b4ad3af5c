package orion.acquila.libra.nk;

/** Parameters of the gw cipher: word size in bytes, key word offset, rotations and block size. */
public class xm {
    public final int half;
    public final int offset;
    public final int alpha;
    public final int beta;
    public final int size;

    public xm(int half, int offset, int alpha, int beta, int size) {
        this.half = half;
        this.offset = offset;
        this.alpha = alpha;
        this.beta = beta;
        this.size = size;
    }
}
