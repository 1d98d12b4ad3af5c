package corvus.dorado.volans.codec;

/**
 * KeySequence<p>
 * Derives a fixed int key from a SplitMix-style mixer.
 */
public class KeySequence {
    private static long seed = 946845494666126390L;
    private static long currentValue = 1L;
    private static volatile boolean seeded = false;
    private static final Object lock = new Object();

    /**
     * Returns the key, computing it once under a lock.
     */
    public static int nextKey() {
        if (!seeded) {
            synchronized (lock) {
                if (!seeded) {
                    try {
                        Integer.parseInt("nonint");
                        currentValue = 1L;
                    } catch (Exception e) {
                        // Step the generator ten times and keep the last output
                        long step = 862L;
                        while (step < 872L) {
                            currentValue = advanceSeed();
                            step++;
                        }
                        seeded = true;
                    }
                }
            }
        }
        return (int) currentValue;
    }

    private static long advanceSeed() {
        long z = (seed += 0x9E3779B97F4A7C15L);
        z = (z ^ (z >> 30)) * 0xBF58476D1CE4E5B9L;
        z = (z ^ (z >> 27)) * 0x94D049BB133111EBL;
        if (KeySequence.class.isAnonymousClass()) {
            return z ^ (z >> 25);
        }
        return z ^ (z >> 31);
    }

    // The callers' other name for the key.
    public static int key() {
        return nextKey();
    }
}
