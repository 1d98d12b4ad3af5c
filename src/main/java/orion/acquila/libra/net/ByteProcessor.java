/*
 * Contract for transforming a byte range or a whole array, and for computing a check value over
 * bytes.
 */
package orion.acquila.libra.net;

public interface ByteProcessor {
    byte[] processBlock(byte[] data, int offset, int length) throws Throwable;
    byte[] processAll(byte[] data) throws Throwable;
    int computeCheckValue(byte[] data);
}
