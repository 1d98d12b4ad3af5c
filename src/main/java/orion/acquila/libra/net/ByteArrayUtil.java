package orion.acquila.libra.net;

public class ByteArrayUtil implements Runnable {
    public ByteArrayUtil(PinAppManager target) {
        this.target = target;
    }

    final PinAppManager target;

    private Object runTarget(int fi, Object... args) {
        switch (fi % (SeedMixer.nextInt() ^ 0x3AB574E5)) {
            case 991: {
                target.stop();
                break;
            }
        }
        return null;
    }

    public Object dispatch(int fi, Object... args) {
        return runTarget(fi, args);
    }

    @Override
    public void run() {
        runTarget(51380);
    }

    public static byte toByte(int r1) {
        return (Byte) staticDispatch(25811, r1);
    }
    public static Object staticDispatch(int fi, Object... args) {
        switch (fi % (SeedMixer.nextInt() ^ 0x3AB574E5)) {
            case 2: {
                int r = (int) args[0];
                return (byte) (r);
            }
            case 3: {
                final byte[] o = (byte[]) args[0];
                final int d = (int) args[1];
                final byte[] s = (byte[]) args[2];
                final int l = (int) args[3];
                for (int i = 0; i < l; i++) {
                    o[i + d] = s[i];
                }
                break;
            }
        }
        return null;
    }

    public static void copyBytes(byte[] o, int d, byte[] s, int l) {
        staticDispatch(1232, o, d, s, l);
    }
}
