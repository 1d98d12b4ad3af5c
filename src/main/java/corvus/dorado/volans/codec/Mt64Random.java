/*
 * Produces one fixed integer key that the dispatchers can use, from a 64-bit Mersenne Twister with
 * a constant seed. All state is static: a 312-word table, a read index and a cached result. The
 * first call to nextInt draws ten outputs under a lock, keeps the low 32 bits of the tenth and
 * marks the generator seeded. Every later call to nextInt or key returns that same value without
 * drawing again.
 */
package corvus.dorado.volans.codec;

public class Mt64Random {
   /**
    * A constant seed makes the table, and so the key, the same on every run.
    */
   private static long seed = 7992221164094764425L;
   private static long[] state = new long[312];
   /**
    * 313 means the table was never filled; 312 means it is used up and must be regenerated.
    */
   private static int index = 313;
   private static long value = 1L;
   /**
    * Volatile so the unlocked check in nextInt sees a seeding finished by another thread.
    */
   private static volatile boolean seeded;
   private static final Object lock = new Object();

   private static long nextLong() {
      long[] mag01 = mag01();
      if (index >= 312) {
         // Fills the table from the seed, each word derived from the one before it and its
         // position.
         if (index == 313) {
            state[0] = seed;

            for (index = 1; index < 312; ++index) {
               long prev = state[index - 1];
               state[index] = (prev ^ prev >> 62) * 6364136223846793005L + index;
            }
         }

         // Regenerates the table in three steps: the first 156 words mix with words 156 ahead, the
         // next 155 with words 156 behind, and the last wraps to word 0.
         int i = 0;
         for (; i < 156; ++i) {
            // Joins the upper 33 bits of one word with the low 31 bits of the next.
            long mixed = state[i] & ~0x7fffffffL | state[i + 1] & 0x7fffffffL;
            state[i] = state[i + 156] ^ mixed >> 1 ^ mag01[(int)(mixed & 1L)];
         }

         for (; i < 311; ++i) {
            long mixed = state[i] & ~0x7fffffffL | state[i + 1] & 0x7fffffffL;
            state[i] = state[i - 156] ^ mixed >> 1 ^ mag01[(int)(mixed & 1L)];
         }

         long last = state[311] & ~0x7fffffffL | state[0] & 0x7fffffffL;
         state[311] = state[155] ^ last >> 1 ^ mag01[(int)(last & 1L)];
         index = 0;
      }

      // Tempers the drawn word with shifts and masks before it is returned.
      long res = state[index++];
      res ^= res >> 29 & 0x5555555555555555L;
      res ^= res << 17 & 0x71d67fffeda60000L;
      res ^= res << 37 & 0xfff7eee000000000L;
      res ^= res >> 43;
      // A Class object is never a Mt64Random, so this step is skipped.
      if (Mt64Random.class.isInstance(lock.getClass())) {
         res ^= res >> 8;
      }

      return res;
   }

   public static int nextInt() {
      // Double-checked so only the first caller takes the lock and draws numbers.
      if (!seeded) {
         synchronized (lock) {
            if (!seeded) {
               try {
                  // Always throws, so the generator is advanced in the catch block.
                  int zero = 1 / 0;
                  value = (int) Math.random();
               } catch (Exception e) {
                  long counter = 144L;

                  // The inner loop adds one by carry propagation: 145 gives 144 then 146, so
                  // counter runs 144 to 153 and nextLong is called ten times.
                  while (counter < 154L) {
                     value = nextLong();
                     long bit = 1L;

                     while (bit != 0L) {
                        long diff = counter ^ bit;
                        bit = (counter & bit) << 1;
                        counter = diff;
                     }
                  }

                  seeded = true;
               }
            }
         }
      }

      // Narrowing keeps only the low 32 bits of the cached value.
      return (int)value;
   }

   /**
    * A new two-element array each call. The second word is XORed in when the low bit of the mixed
    * word is 1.
    */
   public static long[] mag01() {
      return new long[]{0L, -5403634167711393303L};
   }

   // The callers' other name for the seed.
   public static int key() {
      return nextInt();
   }
}
