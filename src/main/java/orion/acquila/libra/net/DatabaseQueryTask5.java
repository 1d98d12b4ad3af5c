/*
 * Runs on its own thread to ask the app's database whether a query finds any rows, then hands the
 * boolean back to its creator. The creator supplies one-element results and done arrays plus a
 * lock. runQuery writes results[0], then sets done[0] and wakes waiters while holding that lock.
 * The Context passed to the database comes from invoking, on the application context, a method
 * resolved by reflection. The whole body runs only when the passed code, taken modulo a divisor
 * read from SeedMixer, equals 991.
 */
package orion.acquila.libra.net;

import android.content.Context;

import androidx.exifinterface.media.a_2;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.pelriren.pelnelin.db.PelneLinDatabase;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DatabaseQueryTask5 implements Runnable {

    final TerminalBridge dependency;
    /**
     * One-element arrays let the worker thread return values to the object that created it.
     * results[0] holds the query answer and done[0] the completion flag.
     */
    final boolean[] results;
    /**
     * This is the monitor the creator waits on. The notifyAll on it follows the write to done[0].
     */
    final Object lock;
    final boolean[] done;

    public DatabaseQueryTask5(TerminalBridge dependency, boolean[] results, Object lock, boolean[] done) {
        this.dependency = dependency;
        this.results = results;
        this.lock = lock;
        this.done = done;
    }

    @Override
    public void run() {
        runQuery(21884);
    }

    private Object runQuery(int placeholderCount, Object... args) {
        try {
            int operation = placeholderCount % (SeedMixer.nextInt() ^ 0x3AB574E5);
            // Any other result returns at once and leaves results[0] and done[0] untouched.
            if (operation != 991) {
                return null;
            }
            SimpleSQLiteQuery query = new SimpleSQLiteQuery(StringDecoder.decode("", (short) (SecureRandomSource.randomInt() ^ 0x47AA)));
            Context appCtx = PelneLinController.appContext;
            short classKey = (short) (Mt19937.nextInt() ^ 0x5421);
            short classOffset = (short) (Mt19937.nextInt() ^ 0x7644);

            // Decode the owner class name and load the class
            int[] className = new int[23];
            CodePointReader classReader = new CodePointReader("");
            int classLength = 0;
            while (classReader.hasNext()) {
                int codePoint = classReader.next();
                Transform transform = Transform.select(codePoint);
                // Each code point is mapped through the Transform chosen for it, shifted by the
                // key, its index and the offset.
                className[classLength] = transform.toCodePoint(classKey + classLength + transform.rotate(codePoint) + classOffset);
                classLength++;
            }
            Class ownerClass = a_2.k(className, 0, classLength);

            // Decode the method name and resolve it on the owner class
            short methodKey = (short) (OffsetProvider.nextOffset() ^ 0x3EF3);
            int[] methodName = new int[21];
            CodePointReader methodReader = new CodePointReader("");
            int methodLength = 0;
            while (methodReader.hasNext()) {
                int codePoint = methodReader.next();
                Transform transform = Transform.select(codePoint);
                short tableKey = KeyTable.keys[methodLength % KeyTable.keys.length];
                methodName[methodLength] = transform.toCodePoint((tableKey ^ (methodKey + methodKey + methodLength)) + transform.rotate(codePoint));
                methodLength++;
            }
            Method method = a_2.y(methodName, 0, methodLength, ownerClass, null);
            Object bridge;
            try {
                // setAccessible lets a non-public method be called. An exception thrown inside the
                // method is unwrapped, so the caller sees the original cause rather than
                // InvocationTargetException.
                method.setAccessible(true);
                bridge = method.invoke(appCtx, (Object[]) null);
            } catch (InvocationTargetException invTarget) {
                throw invTarget.getCause();
            }
            // The answer is stored before done[0] is set. A reader that checks done[0] while
            // holding lock therefore also sees the answer.
            results[0] = PelneLinDatabase.getInstance((Context) bridge).getPelneLinDao().queryExists(query);
            synchronized (lock) {
                done[0] = true;
                lock.notifyAll();
                return null;
            }
        } catch (Throwable thrown) {
            // Rethrows any Throwable, checked ones included, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    public Object dispatch(int placeholderCount, Object... args) {
        return runQuery(placeholderCount, args);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
