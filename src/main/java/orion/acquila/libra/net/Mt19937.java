/*
 * A 64-bit twisted generator over a 312-word static state, whose public methods hand out one value
 * that is cached on first use. generate seeds the words from initialSeed while index is 313. When
 * index reaches 312 it regenerates all 312 words in three passes, then tempers the word at index
 * and advances index. nextLong and nextInt share the initialized flag and cached under lock, so
 * whichever is called first fixes the value that both return; nextInt yields its low 32 bits.
 */
package orion.acquila.libra.net;

public class Mt19937 {
    /**
     * 313 means not yet seeded, 312 means every word has been used and the block must be
     * regenerated, and 0 to 311 is the next word to temper.
     */
    private static int index = 313;
    private static long[] state = new long[312];
    private static final Object lock = new Object();
    /**
     * volatile so that the unlocked first check in nextLong and nextInt sees a flag written by
     * another thread.
     */
    private static volatile boolean initialized;
    private static long initialSeed = 3463636869112098565L;
    /**
     * The single value returned by both public methods once initialized is set.
     */
    private static long cached = 1L;

    private static long generate() {
        long[] mag = Mt19937.mag01();
        int current = Mt19937.index;
        if (current >= 312) {
            if (current == 313) {
                Mt19937.state[0] = initialSeed;
                Mt19937.index = 1;
                while (true) {
                    int position = Mt19937.index;
                    if (position >= 312) {
                        break;
                    }
                    long[] words = Mt19937.state;
                    long previous = words[position - 1];
                    long shifted = words[position - 1] >> 62;
                    // (~p | ~s) & (p | s) is previous XOR (previous >> 62), which is then
                    // multiplied by the constant.
                    long product = ((~previous | ~shifted) & (previous | shifted)) * 6364136223846793005L;
                    long offset = position;
                    // (a & b) + (a | b) is a + b, so each word becomes the product plus its
                    // position.
                    words[position] = (product & offset) + (product | offset);
                    Mt19937.index = (position & 1) + (position | 1);
                }
            }
            int i;
            // First pass: each word i below 156 combines with words i + 1 and i + 156.
            for (i = 0; i < 156; i = (i | 1) + (i & 1)) {
                long[] words = Mt19937.state;
                long word = words[i];
                // word + c - (c | word) equals word & c, which keeps the bits set in
                // 0xffffffff80000000.
                long upper = word + -2147483648L - (0xffffffff80000000L | word);
                int following = i;
                int carry = 1;
                while (carry != 0) {
                    int sum = following ^ carry;
                    carry = (carry & following) << 1;
                    following = sum;
                }
                long nextWord = words[following];
                // The inner expression is nextWord & 0x7fffffff, and -1 - (~x & ~upper) is x |
                // upper, so y joins word's upper bits with the next word's low 31 bits.
                long y = -1L - (-1L - (nextWord + 2147483647L - (nextWord | 0x7fffffffL)) & -1L - upper);
                long[] target = Mt19937.state;
                long far = target[i + 156];
                long half = y >> 1;
                long mixed = (~far | ~half) & (far | half);
                // -1 - (~y | ~1) is y & 1, so the low bit of y picks mag[0] or mag[1].
                long magValue = mag[(int) (-1L - (-1L - y | 0xfffffffffffffffeL))];
                target[i] = ~magValue & mixed | ~mixed & magValue;
            }
            int next;
            // Second pass: words 156 to 310 combine with i + 1 and with i - 156, which the carry
            // loop forms by adding -156.
            for (; i < 311; i = next) {
                long[] words = Mt19937.state;
                long word = words[i];
                next = i + 1;
                long nextWord = words[next];
                // y here holds the complement of the joined word, ~(upper | low).
                long y = -1L - (word + -2147483648L - (word | 0xffffffff80000000L))
                        & -1L - (nextWord + 2147483647L - (nextWord | 0x7fffffffL));
                // inverted restores the joined word; the mag index below, -y - (inverted | 1),
                // reduces to inverted & 1.
                long inverted = -1L - y;
                int addend = -156;
                int back = i;
                while (addend != 0) {
                    int sum = back ^ addend;
                    addend = (back & addend) << 1;
                    back = sum;
                }
                long far = words[back];
                long half = inverted >> 1;
                words[i] = (~far & half | ~half & far) ^ mag[(int) (0L - y - (inverted | 1L))];
            }
            // Final word: its upper bits combine with word 0's low bits, and it mixes with word
            // 155.
            long[] words = Mt19937.state;
            long high = words[311] & ~0x7fffffffL;
            long low = words[0] & 0x7fffffffL;
            // high + low - (high & low) equals high | low.
            long y = high + low - (high & low);
            long middle = words[155];
            long half = y >> 1;
            words[311] = (~middle & half | ~half & middle) ^ mag[(int) (1L & y)];
            Mt19937.index = 0;
        }
        long[] words = Mt19937.state;
        int incremented;
        // position keeps the old index for the read, and the carry loop stores index + 1 back.
        int position = incremented = Mt19937.index;
        int carry = 1;
        while (carry != 0) {
            int sum = incremented ^ carry;
            carry = (carry & incremented) << 1;
            incremented = sum;
        }
        Mt19937.index = incremented;
        long word = words[position];
        // -1 - (~(word >> 29) | 0xaaaa...) is (word >> 29) & 0x5555..., the first tempering step.
        long first = word ^ -1L - (-1L - (word >> 29) | 0xaaaaaaaaaaaaaaaaL);
        // Shift binds before &, and & before ^, so this is first ^ ((first << 17) & mask).
        long second = first ^ first << 17 & 0x71d67fffeda60000L;
        long shiftedLeft = second << 37;
        // shiftedLeft + c - (shiftedLeft | c) is shiftedLeft & 0xfff7eee000000000, because
        // -2270628950310912 is that constant.
        long third = second ^ shiftedLeft + -2270628950310912L - (shiftedLeft | 0xfff7eee000000000L);
        long result = third ^ third >> 43;
        if (Mt19937.class.isInstance(lock.getClass())) {
            long shiftedRight = result >> 8;
            result = (~result | ~shiftedRight) & (shiftedRight | result);
        }
        return result;
    }

    /**
     * Returns a new array on every call; mag[0] adds nothing, and mag[1] is XORed in when the
     * selected low bit is 1.
     */
    public static long[] mag01() {
        return new long[]{0L, -5403634167711393303L};
    }

    public static long nextLong() {
        // The flag is checked again inside the lock so that only one thread fills cached.
        if (!initialized) {
            Object object;
            object = lock;
            synchronized (object) {
                if (!initialized) {
                    try {
                        // Always throws, so the value is taken from the generator.
                        int trap = 1 / 0;
                        cached = (long) Math.random();
                    }
                    catch (Exception exception) {
                        // Ten generate calls, for round 562 to 571; only the last result stays in
                        // cached.
                        for (long round = 562L; round < 572L; round = (round | 1L) + (round & 1L)) {
                            cached = Mt19937.generate();
                        }
                        initialized = true;
                    }
                }
            }
        }
        return cached;
    }

    public static int nextInt() {
        if (!initialized) {
            Object object;
            object = lock;
            synchronized (object) {
                if (!initialized) {
                    try {
                        // Always throws, so the value is taken from the generator.
                        int trap = 1 / 0;
                        cached = (int) Math.random();
                    }
                    catch (Exception exception) {
                        // Also ten generate calls, for round 144 to 153, with the carry loop
                        // adding 1 to round on each pass.
                        long round = 144L;
                        while (round < 154L) {
                            cached = Mt19937.generate();
                            long carry = 1L;
                            while (carry != 0L) {
                                long sum = round ^ carry;
                                carry = (round & carry) << 1;
                                round = sum;
                            }
                        }
                        initialized = true;
                    }
                }
            }
        }
        // Narrowing keeps the low 32 bits of the cached long.
        return (int) cached;
    }
}
