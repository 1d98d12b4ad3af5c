/*
 * Lazily fills one shared cached value by running a seeded mixing function ten times, then serves
 * it as a long or an int. Both getters share the initialized flag, the lock and the seed, so
 * whichever runs first fixes the value for both. Each getter uses double-checked locking: the
 * first check skips the lock once initialized is set, and the second stops a racing thread from
 * mixing again.
 */
package vela.fornax.lupus.trace;

public class ValueProvider {

    private static volatile boolean initialized = false;
    /**
     * Written under the lock before the volatile initialized flag is set, so a reader that sees
     * the flag also sees this value.
     */
    private static long cachedValue = 1;
    /**
     * Advances on each mixSeed call, and is only changed while the lock is held.
     */
    private static long seed = 2812581829623723558L;
    private static final Object lock = new Object();

    private static long mixSeed() {
        long value = seed;
        long carry = -7046029254386353131L;
        // adds the constant to the seed through carry propagation
        while (carry != 0) {
            long sum = value ^ carry;
            carry = (value & carry) << 1;
            value = sum;
        }
        seed = value;
        long shifted = value >> 30;
        // This and-or pattern is an XOR, so mixed is value ^ (value >> 30) before the multiply.
        long mixed = (value & ~shifted) | (~value & shifted);
        mixed *= -4658895280553007687L;
        shifted = mixed >> 27;
        // This expression is also an XOR of mixed and shifted.
        long rotated = (~mixed | ~shifted) & (shifted | mixed);
        rotated *= -7723592293110705685L;
        // ValueProvider is not an anonymous class, so the shift is 31.
        shifted = rotated >> (ValueProvider.class.isAnonymousClass() ? 25 : 31);
        return (rotated & ~shifted) | (~rotated & shifted);
    }

    public static long getCachedLong() {
        if (!initialized) {
                synchronized (lock) {
                    if (!initialized) {
                        try {
                            // parseInt always throws NumberFormatException on this text, so
                            // initialization always takes place in the catch block.
                            Integer.parseInt("nonint");
                            cachedValue = 1;
                        } catch (Exception e) {
                            // Runs ten times, for i from 864 through 873, and keeps only the last
                            // result, but the seed advances on each pass.
                            for (long i = 864; i < 874; i++) {
                                cachedValue = mixSeed();
                            }
                            initialized = true;
                        }
                    }
                }
        }
        return cachedValue;
    }

    // on java side, "int" type variables are always 4 bytes(32 bits)
    // signed int max is 2147483647 = 0x7FFFFFFF
    // unsigned int max is 4294967295 = 0xFFFFFFFF
    public static int getCachedInt() {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    try {
                        Integer.parseInt("nonint");
                        cachedValue = 1;
                    } catch (Exception e) {
                        // Runs ten times, for i from 862 through 871, the same count as
                        // getCachedLong, so both reach the same value from a fresh seed.
                        long i = 862;
                        while (i < 872) {
                            cachedValue = mixSeed();
                            // increments i by one through carry propagation
                            long carry = 1L;
                            while (carry != 0) {
                                long sum = i ^ carry;
                                carry = (i & carry) << 1;
                                i = sum;
                            }
                        }
                        initialized = true;
                    }
                }
            }
        }
        // Keeps only the low 32 bits of the cached long.
        return (int) cachedValue;
    }
}
