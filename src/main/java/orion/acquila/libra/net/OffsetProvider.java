/*
 * Holds one lazily computed seed shared by nextInt, nextLong and their many aliases. The first
 * call from either entry point runs the initialization under lock: the guarded
 * Integer.parseInt("nonint") always throws NumberFormatException, so the catch branch steps the
 * internal state ten times and stores the last value. After that the seed never changes, so every
 * call returns the same number.
 */
package orion.acquila.libra.net;

public class OffsetProvider {
   /**
    * volatile makes double-checked locking work: a thread that reads true also sees the cachedSeed
    * written before the flag was set.
    */
   private static volatile boolean initialized = false;
      private static long state = 1260013632166519144L;
      private static long cachedSeed = 1L;
      private static final Object lock = new Object();

      public static long nextLong() {
         if (!initialized) {
            synchronized(lock) {
               if (!initialized) {
                  try {
                     Integer.parseInt("nonint");
                     cachedSeed = 1L;
                  } catch (Exception e) {
                     // Both loops run exactly ten times (864 to 873 here, 862 to 871 in nextInt),
                     // so the cached value does not depend on which method initializes first.
                     for(long i = 864L; i < 874L; ++i) {
                        cachedSeed = advance();
                     }

                     initialized = true;
                  }
               }
            }
         }

         return cachedSeed;
      }

      public static int nextInt() {
         if (!initialized) {
            synchronized(lock) {
               if (!initialized) {
                  try {
                     Integer.parseInt("nonint");
                     cachedSeed = 1L;
                  } catch (Exception e) {
                     for(long i = 862L; i < 872L; ++i) {
                        cachedSeed = advance();
                     }

                     initialized = true;
                  }
               }
            }
         }

         // Casting keeps the low 32 bits of the same cached long that nextLong returns.
         return (int)cachedSeed;
      }

      // 推进内部状态并对其做位混合
      private static long advance() {
         // Adds a fixed increment to the state, then runs two xor-shift-multiply rounds and a
         // final xor-shift.
         state += -7046029254386353131L;
         long z = state;
         z = (z ^ z >> 30) * -4658895280553007687L;
         z = (z ^ z >> 27) * -7723592293110705685L;
         // OffsetProvider is a named top-level class, so isAnonymousClass() is false and the shift
         // by 31 below is the one that runs.
         if (OffsetProvider.class.isAnonymousClass()) {
            return z ^ z >> 25;
         }
         return z ^ z >> 31;
      }

      // The callers' other names for the offset.
      public static int nextOffset() { return nextInt(); }
      public static int getOffset() { return nextInt(); }
      public static int offset() { return nextInt(); }
      public static int offsetValue() { return nextInt(); }
      public static int getOffsetInt() { return nextInt(); }
      public static int get() { return nextInt(); }
      public static int getHashSeed() { return nextInt(); }
      public static int intOffset() { return nextInt(); }
      public static int next() { return nextInt(); }
      public static int getSeedInt() { return nextInt(); }
      public static int intSeed() { return nextInt(); }
      public static long longOffset() { return nextLong(); }
}
