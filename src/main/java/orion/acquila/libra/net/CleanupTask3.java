/*
 * Runnable wrapper around an ErrorForwarder: run() and invoke() both go through dispatch, which
 * calls ErrorForwarder.reportCompletion on the target only for its single handled remainder;
 * mixBits is a separate static bit helper.
 */
package orion.acquila.libra.net;

public final class CleanupTask3 implements Runnable {
    public final ErrorForwarder target;

    public CleanupTask3(ErrorForwarder target) {
        this.target = target;
    }
    /**
     * The low 16 bits of n pass through swapBytes into the upper half, and the high 16 bits into
     * the lower half; because low is a short, the AND sign-extends it, so mask also decides which
     * upper bits a negative low sets.
     */
    public static int mixBits(int n) {
        int high = DataRecord3.swapBytes((short) n) << 16;
        short low = DataRecord3.swapBytes((short) (n >>> 16));
        int mask = RandomSource2.nextInt4() ^ 0xe5ce2269;
        return high | (low & mask);
    }
    private Object dispatch(int magic, Object... params) {
        switch (magic % (0x3ab574e5 ^ SeedMixer.nextInt())) {
            case 991 -> { ErrorForwarder.reportCompletion(target); }
            default -> {
            }
        }
        return null;
    }
    public Object invoke(int opcode, Object... args) {
        return dispatch(opcode, args);
    }
    @Override public final void run() { dispatch(107914); }}
