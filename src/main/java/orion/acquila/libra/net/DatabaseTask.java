/*
 * Runs one count query on a worker thread and reports completion through a shared monitor and a
 * one-element flag array. run enters handle with a fixed code. When the remainder selects the
 * work, handle builds an SQL string, a class name and a method name one character at a time. It
 * invokes that method on the application context to get the Context for PelneLinDatabase, runs the
 * query, then sets done[0] and wakes every waiter. Any throwable escapes unchecked through
 * rethrow.
 */
package orion.acquila.libra.net;

import android.content.Context;

import androidx.exifinterface.media.a_2;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.pelriren.pelnelin.db.PelneLinDatabase;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DatabaseTask implements Runnable {
    final TerminalBridge bridge;

    /**
     * Monitor shared with the code that waits on this task; done[0] is written only while holding
     * it.
     */
    final Object lock;

    final boolean[] done;

    public DatabaseTask(final TerminalBridge core, final Object lock, final boolean[] done) {
        this.bridge = core;
        this.lock = lock;
        this.done = done;
    }

    /**
     * Adds a positive n to the shared StateHolder.ratio and wraps the sum by float remainder
     * against a float built from the bits of RandomSource2.nextInt4(). Zero, negative or NaN input
     * fails the comparison and leaves ratio unchanged.
     */
    public static void addRatio(final float n) {
        if (n > 0.0f) {
            StateHolder.ratio = (StateHolder.ratio + n) % Float.intBitsToFloat(RandomSource2.nextInt4() ^ 0xA74EDD96);
        }
    }

    private Object handle(final int code, final Object... args) {
        try {
            // Only a remainder of 991 does the work. Any other code returns null without querying
            // or setting the flag, so a waiter is not released.
            if (code % (SeedMixer.nextInt() ^ 0x3AB574E5) != 991) {
                return null;
            }
            final int querySeed = SecureRandomSource.randomInt();
            // This mask form equals querySeed XOR 0x2636, truncated to 16 bits.
            final short queryKey = (short) (~querySeed & 0x2636 | ~0x2636 & querySeed);
            final int[] queryChars = new int[28];
            final CharReader queryReader = new CharReader("");
            int queryLength = 0;
            while (queryReader.hasNext()) {
                final int next = queryReader.nextChar();
                final Transform select = Transform.select(next);
                final int rotate = select.rotate(next);
                // The carry loop adds queryLength to twice the key using only XOR and shifted AND.
                // For example, 6 plus 3: 6^3=5 with carry 4, 5^4=1 with carry 8, 1^8=9 with carry
                // 0, giving 9.
                int shift = queryKey + queryKey;
                int carry = queryLength;
                while (carry != 0) {
                    final int partial = shift ^ carry;
                    carry = (shift & carry) << 1;
                    shift = partial;
                }
                // Each stored code point is the rotated input character minus that sum, passed
                // back through the same Transform.
                queryChars[queryLength] = select.mix(rotate - shift);
                // Same carry loop with an addend of 1, so queryLength grows by one per character.
                int increment = 1;
                while (increment != 0) {
                    final int partial = queryLength ^ increment;
                    increment = (queryLength & increment) << 1;
                    queryLength = partial;
                }
            }
            // queryChars has room for 28 code points; a longer source would throw
            // ArrayIndexOutOfBoundsException before this line.
            final String sql = new String(queryChars, 0, queryLength);
            final SimpleSQLiteQuery simpleSQLiteQuery = new SimpleSQLiteQuery(sql);
            final Context appContext = PelneLinController.appContext;
            final int baseSeed = KeySlotTable.getHashSeedInt();
            // Equals baseSeed XOR 0xFFFFD9C1, that is the bitwise complement of baseSeed XOR
            // 0x263E, kept to 16 bits. The next key follows the same pattern with 0x5980.
            final short classBase = (short) ((~baseSeed | 0x263E) & (baseSeed | 0xFFFFD9C1));
            final int offsetSeed = KeySlotTable.getHashSeedInt();
            final short classOffset = (short) ((~offsetSeed | 0x5980) & (offsetSeed | 0xFFFFA67F));
            final int[] classChars = new int[23];
            final CharReader classReader = new CharReader("");
            int classLength = 0;
            while (classReader.hasNext()) {
                final int next = classReader.nextChar();
                final Transform select = Transform.select(next);
                int rotate = select.rotate(next);
                // Three chained carry loops add classBase, classLength, the rotated character and
                // classOffset before mixing.
                int sum = classBase;
                int carry = classLength;
                while (carry != 0) {
                    final int partial = sum ^ carry;
                    carry = (carry & sum) << 1;
                    sum = partial;
                }
                while (rotate != 0) {
                    final int partial = sum ^ rotate;
                    rotate = (rotate & sum) << 1;
                    sum = partial;
                }
                int offset = classOffset;
                while (offset != 0) {
                    final int partial = sum ^ offset;
                    offset = (offset & sum) << 1;
                    sum = partial;
                }
                classChars[classLength] = select.mix(sum);
                classLength++;
            }
            // The decoded characters go to a_2.k; the Class it returns is where the method lookup
            // searches.
            final Class targetClass = a_2.k(classChars, 0, classLength);
            final int methodSeed = SecureRandomSource.randomInt();
            // Equals methodSeed XOR 0x7C5E, kept to 16 bits.
            final short methodKey = (short) ((~methodSeed | 0xFFFF83A1) & (methodSeed | 0x7C5E));
            final int[] methodChars = new int[21];
            final CharReader methodReader = new CharReader("");
            int methodLength = 0;
            while (methodReader.hasNext()) {
                final int next = methodReader.nextChar();
                final Transform select = Transform.select(next);
                final int rotate = select.rotate(next);
                final short[] keys = KeyTable.keys;
                // Indexing by methodLength modulo the table length cycles through KeyTable.keys
                // when the name is longer than the table.
                final short tableKey = keys[methodLength % keys.length];
                final int doubled = methodKey + methodKey;
                // XOR binds looser than addition. (a & b) + (a | b) equals a + b, so shift is
                // tableKey ^ (doubled + methodLength). For example, 4 and 3 give 0 + 7 = 7.
                final int shift = tableKey ^ (doubled & methodLength) + (doubled | methodLength);
                // (shift & rotate) + (rotate | shift) is again shift + rotate before the Transform
                // mix.
                methodChars[methodLength] = select.mix((shift & rotate) + (rotate | shift));
                int increment = 1;
                while (increment != 0) {
                    final int partial = methodLength ^ increment;
                    increment = (methodLength & increment) << 1;
                    methodLength = partial;
                }
            }
            final Method method = a_2.y(methodChars, 0, methodLength, targetClass, null);
            Object context;
            try {
                // setAccessible lets a non-public method be invoked. It is called on appContext
                // with no arguments, and the result is cast to Context below.
                method.setAccessible(true);
                context = method.invoke(appContext, null);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
            PelneLinDatabase.getInstance((Context) context).getPelneLinDao().queryCount(simpleSQLiteQuery);
            // The flag is set and waiters are notified only after queryCount returns. If any
            // earlier step throws, done[0] stays false.
            synchronized (this.lock) {
                this.done[0] = true;
                this.lock.notifyAll();
                return null;
            }
        } catch (Throwable thrown) {
            // Sends every checked or unchecked throwable out of handle undeclared.
            throw rethrow(thrown);
        }
    }

    public Object dispatch(final int code, final Object... args) {
        return this.handle(code, args);
    }

    @Override
    public void run() {
        this.handle(106685, new Object[0]);
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
