package orion.acquila.libra.net;

public final class SecureCallTask implements Runnable {
    public final ResultCallback3 delegate;
    public final int code;
    public final int flags;
    public final String tag;

    public SecureCallTask(ResultCallback3 delegate, int code, int flags, String tag) {
        this.delegate = delegate;
        this.code = code;
        this.flags = flags;
        this.tag = tag;
    }

    // Assembles len bytes starting at off into an int, lowest byte first
    public static int checksum(byte[] b, int off, int len) {
        if (off + len <= b.length) {
            int seed = RandomSource.getSeedInt();
            if (len <= (~seed & 0x518f0cd6 | 0xae70f329 & seed)) {
                int n = 0;
                int i = off + len;
                while (--i >= off) {
                    n = (n << 8) | (b[i] & 0xFF);
                }
                return n;
            }
        }
        throw new IllegalArgumentException();
    }


    private Object runQuery(int i, Object... args) {
        if (i % (SeedMixer.nextInt() ^ 0x3ab574e5) != 991) {
            return null;
        }
        ErrorHandler.reportRangeError(delegate, this.code, this.flags, this.tag);
        return null;
    }


    public Object dispatch(int i, Object... args) {
        return runQuery(i, args);
    }

    public final void run() {
        runQuery(121433, new Object[0]);
    }
}
