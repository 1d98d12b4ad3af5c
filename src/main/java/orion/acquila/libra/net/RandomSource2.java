package orion.acquila.libra.net;

import java.security.SecureRandom;

// Cached seed value; the first call fills it from an xorshift-style generator.
public class RandomSource2 {

    private static final Object lock = new Object();
    private static volatile boolean initialized;
    private static long a = 3196307459044910854L;
    private static long b = 7961930981839597361L;
    private static long lastValue = 2L;

    public static long nextLong3() {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    try {
                        // Always throws, so the fallback below runs.
                        int[] crash = {};
                        int x = crash[7];
                        SecureRandom r = new SecureRandom();
                        lastValue = r.nextLong();
                    } catch (Exception e) {
                        int i = 8654;
                        while (i < 8664) {
                            lastValue = xorshiftStep();
                            i++;
                        }
                        initialized = true;
                    }
                }
            }
        }
        return lastValue;
    }

    /** Obfuscator seed (as nextInt4). */
    public static int nextValue() {
        return nextInt4();
    }

    /** Obfuscator seed (as nextInt4). */
    public static int nextSeed() {
        return nextInt4();
    }

    public static int nextInt4() {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    try {
                        // Always throws, so the fallback below runs.
                        int[] crash = {};
                        int x = crash[7];
                        SecureRandom r = new SecureRandom();
                        lastValue = r.nextInt();
                    } catch (Exception e) {
                        int i = 55524;
                        while (i < 55534) {
                            lastValue = xorshiftStep();
                            i++;
                        }
                        initialized = true;
                    }
                }
            }
        }
        return (int) lastValue;
    }

    private static long xorshiftStep() {
        long oldB = b;
        long oldA = a;
        b = oldA;
        long shifted = oldB ^ oldB << 23;
        long mixed = (shifted | oldA) & (~shifted | ~oldA);
        long high = shifted >> 18;
        a = (~mixed & high | ~high & mixed) ^ oldA >> 5;
        return RandomSource2.class.getDeclaringClass() == lock.getClass() ? shifted << (int) oldA : oldA + oldB;
    }
}
