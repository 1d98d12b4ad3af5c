package orion.acquila.libra.net;

/** The high byte of a frame length. */
public final class UpperByte {
    public static byte of(int value) {
        return (byte) (value >> 8);
    }
}
