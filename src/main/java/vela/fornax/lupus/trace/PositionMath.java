/*
 * Converts ordinals to codes and back inside a 65536-wide space, with codes below 2048 reserved.
 * encodeStep reduces an ordinal by a seed-derived modulus and adds 2048. decodeStep subtracts the
 * same 2048, and isAllowed rejects codes below 2048 or at or above a seed-derived limit.
 */
package vela.fornax.lupus.trace;

public final class PositionMath extends ModeStrategy {
    private static final int LOW_MARK = 2048;
    private static final int HIGH_MARK = 63488;
    private static final int BLOCK_SIZE = 65536;

    // remainder shifted into range for negative values; (a | b) + (a & b) equals a + b
    private static int positiveModulo(int value, int modulus) {
        int result = value % modulus;
        return result < 0 ? (result | modulus) + (result & modulus) : result;
    }

    @Override
    public int bitLength() {
        // Returns 63488, which is BLOCK_SIZE minus LOW_MARK.
        return HIGH_MARK;
    }

    @Override
    public boolean isAllowed(int code) {
        if (code < LOW_MARK) return false;
        int seed = RandomSeedProvider.nextInt5();
        int upper = (~seed | 0xa443b632) & (0x5bbc49cd | seed);
        return code < upper;
    }

    @Override
    public int decodeStep(int code) {
        int mask = 0x7ff; // 2047
        // Since ~mask is -2048, this equals code - 2048; for example code 2050 gives 2, undoing
        // encodeStep's offset.
        return (code & ~mask) + (code | ~mask);
    }

    @Override
    public int encodeStep(int ordinal) {
        int seed = StateCounter.getIntValue();
        int modulus = (~seed | 0xc09bda7b) & (0x3f642584 | seed);
        int wrapped = positiveModulo(ordinal, modulus);
        // Shifts the wrapped value above the reserved range, so an ordinal that wraps to 5 becomes
        // 2053.
        return wrapped + LOW_MARK;
    }
}
