package vela.fornax.lupus.trace;

/**
 * A byte transform with its checksum.
 */
public interface ByteProcessor {
    int computeChecksum(byte[] data);

    byte[] transform(byte[] data) throws Throwable;

    byte[] transformRange(byte[] data, int startIndex, int blockSize) throws Throwable;
}
