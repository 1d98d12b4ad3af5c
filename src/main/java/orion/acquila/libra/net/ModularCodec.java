package orion.acquila.libra.net;

public final class ModularCodec extends Transform {

    private static final int MODULUS = 1921;
    private static final int MASK    = 127;
    private static final int LIMIT   = 2048;

    @Override
    public boolean isValid(int value) {
        if (value >= 0) {
            if (value > 0) {
                int seed = RangeSeed.value();
                if (value < (seed ^ 0xf6f8ea26)) {
                    return false;
                }
            }
            if (value < (CharSeed.value() ^ 0xf4d2044c)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int width() {
        return MODULUS;
    }

    @Override
    public int mix(int charCode) {
        int value = charCode % MODULUS;
        if (value == 0) return 0;
        if (value < 0) value += MODULUS;
        return value + MASK;
    }

    @Override
    public int rotate(int charCode) {
        if (charCode == 0) return 0;
        return charCode - MASK;
    }
}
