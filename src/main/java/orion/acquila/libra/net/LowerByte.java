package orion.acquila.libra.net;

/** The low byte of a frame length. */
public final class LowerByte {
    public static byte of(int value) {
        return (byte) value;
    }
}
