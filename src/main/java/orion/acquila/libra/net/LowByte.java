package orion.acquila.libra.net;

/** The low byte of a 16-bit value. */
public final class LowByte {
    public static byte of(short value) {
        return (byte) value;
    }
}
