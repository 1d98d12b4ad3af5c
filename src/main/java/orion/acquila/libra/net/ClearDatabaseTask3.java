/*
 * Runnable that runs one SQL query against the app database and then wakes a waiting thread. omega
 * builds the query text and a class and method name from character streams. It reflectively calls
 * that method on the stored application context to get the Context for the database, and runs the
 * query through the DAO's queryCount. Finally it sets done[0] and notifies on lock, both supplied
 * by the constructor and shared with whoever waits.
 */
package orion.acquila.libra.net;

import android.content.Context;

import androidx.exifinterface.media.a_2;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.pelriren.pelnelin.db.PelneLinDatabase;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ClearDatabaseTask3 implements Runnable {
    final Object lock;

    final TerminalBridge terminalBridge;

    /**
     * Single-element array so the creator, holding the same array, sees the flag this task sets
     * under lock.
     */
    final boolean[] done;

    private Object omega(int sigma, Object... pi) {
        try {
            // Proceeds only when the code's remainder modulo the SeedMixer-derived divisor is 991;
            // otherwise it returns null at once, leaving done[0] unchanged and notifying no one.
            if (sigma % (SeedMixer.nextInt() ^ 0x3ab574e5) != 991) {
                return null;
            }
            int nextInt = SecureRandomSource.randomInt();
            // Same as nextInt XOR 0x13a4, written as (~x & k) | (~k & x), then cut to 16 bits.
            short queryKey = (short) (~nextInt & 0x13a4 | ~0x13a4 & nextInt);
            int[] queryChars = new int[32];
            CharReader charReader = new CharReader("");
            int queryIndex = 0;
            while (charReader.hasNext()) {
                int nextChar = charReader.nextChar();
                Transform selectZen = Transform.select(nextChar);
                int command = selectZen.rotate(nextChar);
                int sum = queryKey + queryKey + queryIndex;
                // (a & b) + (a | b) equals a + b, e.g. 5 and 3 give 1 + 7 = 8, so mix receives the
                // key sum plus the rotated char.
                queryChars[queryIndex] = selectZen.mix((sum & command) + (command | sum));
                queryIndex++;
            }
            String str = new String(queryChars, 0, queryIndex);
            SimpleSQLiteQuery simpleSQLiteQuery = new SimpleSQLiteQuery(str);
            Context appContext = PelneLinController.appContext;
            short classBase = (short) (SecureRandomSource.randomInt() ^ 0x753f);
            int classSeed = SecureRandomSource.randomInt();
            short classMask = (short) ((~classSeed | 0xffffe84e) & (classSeed | 0x17b1));
            int[] classChars = new int[23];
            CharReader classReader = new CharReader("");
            int classIndex = 0;
            while (classReader.hasNext()) {
                int nextChar = classReader.nextChar();
                Transform selectZen = Transform.select(nextChar);
                classChars[classIndex] = a_2.D(classBase & classIndex, classBase | classIndex, selectZen.rotate(nextChar), classMask, selectZen);
                classIndex++;
            }
            Class<?> cls = a_2.k(classChars, 0, classIndex);
            int seedInt = RandomSource.getSeedInt();
            short methodKey = (short) (~seedInt & 0x1575 | ~0x1575 & seedInt);
            int[] methodChars = new int[21];
            CharReader methodReader = new CharReader("");
            int methodIndex = 0;
            while (methodReader.hasNext()) {
                int nextChar = methodReader.nextChar();
                Transform selectZen = Transform.select(nextChar);
                methodChars[methodIndex] = a_2.C(methodKey & methodIndex, methodKey | methodIndex, selectZen.rotate(nextChar), selectZen);
                // Adds one to methodIndex without +: XOR gives sum bits and the shifted AND gives
                // the carry, so 3 becomes 2 carry 2, then 0 carry 4, then 4.
                int carry = 1;
                while (carry != 0) {
                    int next = methodIndex ^ carry;
                    carry = (methodIndex & carry) << 1;
                    methodIndex = next;
                }
            }
            Method declaredMethod = a_2.y(methodChars, 0, methodIndex, cls, null);
            Object context;
            try {
                declaredMethod.setAccessible(true);
                // A null argument array calls the reflected method with no arguments on
                // appContext.
                context = declaredMethod.invoke(appContext, null);
            } catch (InvocationTargetException e) {
                // Unwraps the reflected call's failure so the underlying exception, not the
                // wrapper, reaches rethrow.
                throw e.getCause();
            }
            PelneLinDatabase.getInstance((Context) context).getPelneLinDao().queryCount(simpleSQLiteQuery);
            // done[0] is set and notifyAll called while holding lock and only after the query
            // returns, so a waiter checking the flag under the same lock cannot miss it.
            synchronized (this.lock) {
                this.done[0] = true;
                this.lock.notifyAll();
                return null;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public Object inga(int sigma, Object... pi) {
        return omega(sigma, pi);
    }

    public ClearDatabaseTask3(TerminalBridge terminalBridge, Object lock, boolean[] done) {
        this.terminalBridge = terminalBridge;
        this.lock = lock;
        this.done = done;
    }

    @Override
    public void run() {
        omega(109143);
    }

    /**
     * Throws any Throwable unchecked: the cast to T is erased, so checked exceptions escape
     * undeclared; the RuntimeException return type only lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
