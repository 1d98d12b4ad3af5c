package vela.fornax.lupus.trace;

public final class AsciiCodec extends ModeStrategy {

    private static final int MIN_CODE = 1;
    private static final int MODULUS = 127;
    private static final int ASCII_LIMIT = 128;

    @Override
    public int bitLength() {
        return 127;
    }

    @Override
    public boolean isAllowed(int codePoint) {
        return codePoint >= MIN_CODE && codePoint < ASCII_LIMIT;
    }

    @Override public int decodeStep(int cp) { return cp - 1; }
    @Override
    public int encodeStep(int bits) {
        int r = bits % MODULUS;
        if (r < 0) r = r + MODULUS;
        return r + 1;
    }
}
