package orion.acquila.libra.net;

/**
 * Base127 mixing strategy: map [1, 127] range into 7-bit space.
 * Results fall in [1, 127].
 */
public final class Base127Codec extends Transform {

    private static final int MODULUS = 127;
    private static final int ONE = 1;
    private static final int RANGE_END = 128;

    @Override
    public int rotate(int value) {
        int carry = 0xFFFFFFFF;

        // bitwise addition of -1
        while (carry != 0) {
            int partial = value ^ carry;
            carry = (value & carry) << 1;

            value = partial;
        }

        return value;
    }

    @Override
    public int width() {
        int resolved = SeedMixer.nextInt();
        return (~resolved | 0xc54a8fa8) & (0x3ab57057 | resolved);
    }

    @Override
    public boolean isValid(int masked) {
        return masked >= ONE && masked < RANGE_END;
    }

    @Override
    public int mix(int value) {
        int remainder = value % MODULUS;
        if (remainder < 0) {
            remainder = remainder + MODULUS;
        }
        // Ensure non-zero
        return remainder + ONE;
    }
}
