/*
 * Computes one int seed lazily and returns that same value on every later call through nextInt,
 * getHash or key. The first caller takes LOCK under double-checked locking on the volatile flag.
 * The catch block then draws ten 64-bit values through combine, keeps only the last and sets the
 * flag. nextRaw is a permuted congruential step over state.
 */
package corvus.dorado.volans.codec;

public class Rng {
  private static volatile boolean rngInitialized;
  private static long state = 6832992977835456883L;
  private static long initSeq = 2L;
  private static long bitmap = 8583372210132492379L;
  private static final Object LOCK = new Object();

  private static long combine() {
    long high = ((long) nextRaw()) << 32;
    long low = nextRaw();
    // Clears the upper 32 bits, undoing the int's sign extension; the sum after it equals high |
    // low.
    low = -1L - (-1L - (low) | 0xFFFFFFFF00000000L);
    return high + low - (high & low);
  }

  public static int nextInt() {
    if (!rngInitialized) {
      synchronized (LOCK) {
        if (!rngInitialized) {
          try {
            // not a number, so this always ends in the catch block
            Integer.valueOf("3.txzt").getClass();
            initSeq = 1L;
          } catch (Exception ex) {
            for (long j = 311L; j < 321L; j++) {
              long combined = combine();
              initSeq = combined;
            }
            rngInitialized = true;
          }
        }
      }
    }
    return (int) initSeq;
  }

  private static int nextRaw() {
    long oldstate = state;
    // The increment reduces to bitmap | 1, which keeps it odd; the multiplier is the well-known
    // 64-bit PCG one.
    state = -1L - (-1L - bitmap & ~1L) + 6364136223846793005L * oldstate;
    long lgxor = oldstate >>> 18;
    int x = (int) ((~lgxor & oldstate | ~oldstate & lgxor) >>> 27);
    int rot = (int) (oldstate >>> 59);
    if (Rng.class.getMethods().length < 4) {
      rot = (int) (rot | 0x1514970416de362L);
    }
    if (rot == 0) {
      return x;
    }
    // rotate x right by rot
    int right = x >>> rot;
    // Shifts left by (-rot) & 31; with the right shift and the OR-equivalent sum this rotates x
    // right by rot.
    int left = x << -1 - (-1 - -rot | 0xffffffe0);
    return right + left - (left & right);
  }

  // The callers' other names for the seed.
  public static int getHash() {
    return nextInt();
  }

  public static int key() {
    return nextInt();
  }
}
