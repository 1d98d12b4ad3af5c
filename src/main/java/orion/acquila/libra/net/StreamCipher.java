package orion.acquila.libra.net;

/** A block cipher run over a stream: update enciphers whole blocks, doFinal the rest. */
public interface StreamCipher {
    int update(byte[] in, int inOff, byte[] out, int outOff) throws Throwable;

    int doFinal(byte[] in, int inOff, byte[] out, int outOff) throws Throwable;

    int getOutputSize();

    void reset() throws Throwable;
}
