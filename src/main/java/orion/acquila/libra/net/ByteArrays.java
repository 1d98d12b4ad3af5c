package orion.acquila.libra.net;

/** Copies a range of a byte array into the start of another. */
public final class ByteArrays {
    public static void copyRange(byte[] destination, byte[] source, short sourceOffset, int length) {
        System.arraycopy(source, sourceOffset, destination, 0, length);
    }
}
