/*
 * Computes one int seed lazily under LOCK and returns that same value on every later call through
 * nextInt2, key or nextInt. Since the try block always throws, the catch block calls mixSeed ten
 * times, keeps the last result in inc and sets the volatile flag. mixSeed advances a
 * xorshift-style state held in state and mult.
 */
package corvus.dorado.volans.codec;

import java.security.SecureRandom;

public class SeedRandom {
  private static volatile boolean seedInitialized;
  private static long state = 3626913137970919061L;
  private static long inc = 2L;
  private static long mult = 7902945359268781305L;
  private static final Object LOCK = new Object();

  public static int nextInt2() {
    if (!seedInitialized) {
      synchronized (LOCK) {
        if (!seedInitialized) {
          try {
            // index 7 is out of range, so this always ends in the catch block
            int test = new int[]{1, 3, 45, 5}[7];
            inc = new SecureRandom().nextInt();
          } catch (Exception ex) {
            for (long j = 55524L; j < 55534L; j++) {
              long combined = mixSeed();
              inc = combined;
            }
            seedInitialized = true;
          }
        }
      }
    }
    return (int) inc;
  }

  private static long mixSeed() {
    long old = state;
    long secureInc = mult;
    state = secureInc;
    long xor1 = old << 23;
    long xor3 = ~xor1 & old | ~old & xor1;
    long updated = xor3 ^ secureInc;
    long xor2 = xor3 >> 18;
    long xor4 = updated ^ xor2;
    mult = xor4 ^ secureInc >> 5;
    // SeedRandom is top-level, so getDeclaringClass returns null and the test is false; the
    // returned sum equals mult + old.
    return SeedRandom.class.getDeclaringClass() == LOCK.getClass()
        ? xor3 << (int) secureInc
        : (secureInc & old) + (secureInc | old);
  }

  // The callers' other names for the seed.
  public static int key() {
    return nextInt2();
  }

  public static int nextInt() {
    return nextInt2();
  }
}
