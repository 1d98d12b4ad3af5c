/*
 * Provides a process-wide seed drawn once from a small permuted congruential generator. The first
 * call to getSeedInt or getSeedLong takes the lock, runs the generator for ten 64-bit draws and
 * keeps the last one. Later calls return the stored value without locking. Both accessors share
 * one seed and one flag, so whichever runs first fixes the value for both.
 */
package orion.acquila.libra.net;

// PCG-XSH-RR-like PRNG used for seeds
public class RandomSource {
    /**
     * Generator state; it is advanced only by step, which is reached only inside the locked first
     * initialization.
     */
    private static long state = 4231582645619131425L;
    private static long increment = 8981927049817573005L;
    /**
     * Volatile, so a thread that reads true also sees the seed written before it, which lets the
     * unlocked path skip synchronization.
     */
    private static volatile boolean initialized = false;
    private static final Object lock = new Object();
    /**
     * Overwritten during first initialization, before either accessor returns it.
     */
    private static long seed = 2L;

    private static int step() {
        // PCG-like xsh-rr output
        long oldState = state;
        // Advance LCG
        state = oldState * 6364136223846793005L + (increment | 1L); // ensure increment is odd
        // Output: xor-shift high bits then rotate
        int xorshifted = (int) (((oldState >>> 18) ^ oldState) >>> 27);
        // The top five bits of the old state choose a rotation from 0 to 31.
        int rot = (int) (oldState >>> 59);
        if (RandomSource.class.getMethods().length < 4) {
            rot = (int) (rot | 0x1514970416de362L);
        }
        // Rotates xorshifted right by rot bits; with rot 8, the low 8 bits move to the top.
        return rot == 0 ? xorshifted : (xorshifted >>> rot) | (xorshifted << ((-rot) & 31));
    }

    private static long nextLong() {
        long hi = (long) step() << 32;
        // Masking stops sign extension of the low half from overwriting the high half set by the
        // first draw.
        long lo = step() & 0xFFFFFFFFL;
        return hi | lo;
    }

    public static int getSeedInt() {
        if (!isInitialized()) {
            synchronized (lock) {
                if (!isInitialized()) {
                    // Integer.valueOf("") always throws, so the seed comes from the generator
                    try {
                        Integer.valueOf("").getClass();
                        seed = 1L;
                    } catch (Exception e) {
                        // Ten draws, numbered 311 through 320; only the last one is kept as the
                        // seed.
                        for (long i = 311L; i < 321L; i++) {
                            seed = nextLong();
                        }
                        initialized = true;
                    }
                }
            }
        }
        // Returns only the low 32 bits of the shared long seed.
        return (int) seed;
    }

    public static long getSeedLong() {
        if (!isInitialized()) {
            synchronized (lock) {
                if (!isInitialized()) {
                    // Integer.valueOf("") always throws, so the seed comes from the generator
                    try {
                        Integer.valueOf("").getClass();
                        seed = 1L;
                    } catch (Exception e) {
                        for (long l = 112L; l < 122L; l++) {
                            seed = nextLong();
                        }
                        initialized = true;
                    }
                }
            }
        }
        return seed;
    }


    private static boolean isInitialized() {
        return initialized;
    }

    // The callers' other names for the seed.
    public static int nextInt() { return getSeedInt(); }
    public static int next() { return getSeedInt(); }
}
