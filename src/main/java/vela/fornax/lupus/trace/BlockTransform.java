package vela.fornax.lupus.trace;

/**
 * A block cipher step: whole blocks, then the last one.
 */
public interface BlockTransform {
    int processBlock(byte[] input, int inputOffset, byte[] output, int outputOffset) throws Throwable;

    int processFinal(byte[] input, int inputOffset, byte[] output, int outputOffset) throws Throwable;

    int getOutputSize();

    void reset() throws Throwable;
}
