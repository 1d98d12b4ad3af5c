/*
 * Holds one shared static seed that randomInt and randomLong set lazily under a double-checked
 * lock on lock, so whichever runs first decides the value both return. The fallback path draws
 * words from a counter-based generator: nextInt3 hands out four cached words per refill, refilling
 * from an incrementing 128-bit counter scrambled by isaac, and nextLong2 joins two such words.
 * Once seeded is set, later calls return the stored seed unchanged, randomInt its low 32 bits.
 */
package orion.acquila.libra.net;

import java.security.SecureRandom;

public class SecureRandomSource {

    private static long word0 = 6385033306496102687L;
    private static long word3 = 1395146223143331970L;
    private static long word1 = 3380740466405070031L;
    private static long word2 = 7316818024447436893L;

    /**
     * Acts as a 128-bit counter with key[3] as the least significant word, built from the low 32
     * bits of each word field.
     */
    private static int[] key = new int[]{(int) word0, (int) word1, (int) word2, (int) word3};
    private static int[] cache = new int[4];
    /**
     * Starting at 4 forces a refill on the first call to nextInt3.
     */
    private static int idx = 4;

    private static volatile boolean seeded;
    private static final Object lock = new Object();
    private static long seed = 4;

    private static int nextInt3() {
        if (idx > 3) {
            idx = 0;
            System.arraycopy(key, 0, cache, 0, 4);
            key[3]++;
            // The carry ripples upward only when a word wraps to zero, so key[3] going from -1 to
            // 0 bumps key[2].
            if (key[3] == 0) { if (++key[2] == 0) { if (++key[1] == 0) { ++key[0]; } } }
            isaac(cache);
        }
        return (SecureRandomSource.class.toString().equals("")) ? cache[idx] : cache[idx++];
    }

    private static long nextLong2() {
        // The low word is masked so its sign extension cannot clear the high word's bits.
        return ((long) nextInt3() << 32) | ((long) nextInt3() & 0xffffffffL);
    }

    private static void isaac(int[] m) {
        int[] roundKey = new int[]{1323038458, 1788940415};
        int[] multiplier = new int[]{-845247145, -766435501};
        // Ten rounds; each multiplies two words by fixed constants, keeps the low halves as new
        // words and XORs the high halves with the other two words and the round key scaled by the
        // round index.
        for (int i = 1; i <= 10; i++) {
            int[] n = new int[4];
            int[] scaledKey = new int[]{roundKey[0] * i, roundKey[1] * i};
            n[0] = m[1] * multiplier[0];
            n[1] = scaledKey[1] ^ mulHigh(m[3], multiplier[1]) ^ m[2];
            n[2] = m[3] * multiplier[1];
            n[3] = mulHigh(m[1], multiplier[0]) ^ scaledKey[0] ^ m[0];
            System.arraycopy(n, 0, m, 0, 4);
        }
    }

    /** Obfuscator seed (as randomInt). */
    public static int nextSeed() {
        return randomInt();
    }

    public static int randomInt() {
        if (!seeded) {
            synchronized (lock) {
                if (!seeded) {
                    try {
                        String[] ss = " ".split( " " );
                        ss[12].toString();
                        SecureRandom secureRandom = new SecureRandom();
                        seed = secureRandom.nextInt();
                    } catch (Exception ex) {
                        // The loop runs ten times and keeps only the last 64-bit draw as seed.
                        for ( long l = 0x1a7L; l <  0x1b1; l += 1L ) {
                            seed = nextLong2();
                        }
                        seeded = true;
                    }
                }
            }
        }
        return (int) seed;
    }

    // Upper 32 bits of the 64-bit product.
    private static int mulHigh(int x, int y) {
        // Example: 65,536 times 65,536 is 2^32, so the result is 1.
        return (int) ((long) x * y >> 32);
    }

    public static long randomLong() {
        if (!seeded) {
            synchronized (lock) {
                if (!seeded) {
                    try {
                        String[] ss = " ".split( " " );
                        ss[12].toString();
                        SecureRandom secureRandom = new SecureRandom();
                        seed = secureRandom.nextLong();
                    } catch (Exception ex) {
                        // Also ten draws, again keeping only the last.
                        for ( long l = 0x3b2L; l <  0x3bc; l += 1L ) {
                            seed = nextLong2();
                        }
                        seeded = true;
                    }
                }
            }
        }
        return seed;
    }
}
