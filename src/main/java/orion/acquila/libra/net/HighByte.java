package orion.acquila.libra.net;

/** The high byte of a 16-bit value. */
public final class HighByte {
    public static byte of(short value) {
        return (byte) (value >> 8);
    }
}
