/*
 * Runs one SQL query that returns an integer and hands the answer back through shared arrays. The
 * query text is decoded into a SimpleSQLiteQuery, and a Context is obtained by reflectively
 * calling a decoded method on PelneLinController.appContext. The query then runs through the
 * PelneLinDatabase DAO. The answer is stored in result[0], after which done[0] is set and threads
 * waiting on lock are woken.
 */
package orion.acquila.libra.net;

import android.content.Context;

import androidx.exifinterface.media.a_2;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.pelriren.pelnelin.db.PelneLinDatabase;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class QueryTask4 implements Runnable {
    final TerminalBridge source;
    final int[] result;
    final Object lock;
    final boolean[] done;

    public QueryTask4(TerminalBridge source, int[] result, Object lock, boolean[] done) {
        this.source = source;
        this.result = result;
        this.lock = lock;
        this.done = done;
    }

    private Object runQuery(int i, Object... objArr) {
        try {
            // Only a selector whose remainder by the SeedMixer-derived value is 991 runs the
            // query.
            if (i % (SeedMixer.nextInt() ^ 0x3ab574e5) != 991) {
                return null;
            }
            int seed = PackageIntegrity.getSeedInt();
            // (~seed | 0xffffffaa) & (seed | 0x55) is seed XOR 0x55; the key at each position is
            // then (length * s1) XOR s.
            short s = (short) ((~seed | 0xffffffaa) & (seed | 0x55));
            short s1 = (short) (PackageIntegrity.getSeedInt() ^ 0x1812);
            int[] iArr = new int[60];
            CharReader charReader = new CharReader("");
            int length = 0;
            while (charReader.hasNext()) {
                int cp = charReader.nextChar();
                Transform transform15 = Transform.select(cp);
                iArr[length] = transform15.mix((length * s1 ^ s) + transform15.rotate(cp));
                length++;
            }
            String cs1 = new String(iArr, 0, length);
            SimpleSQLiteQuery simpleSQLiteQuery = new SimpleSQLiteQuery(cs1);
            int[] iArr2 = this.result;
            Context appContext = PelneLinController.appContext;
            int hashSeedInt = KeySlotTable.getHashSeedInt();
            Class<?> cls = Class.forName(TerminalBridge.decodeString("",
                    (short) ((~hashSeedInt | 0x11e6) & (hashSeedInt | 0xffffee19))));
            int offsetInt2 = OffsetProvider.getOffsetInt();
            short s2 = (short) ((~offsetInt2 | 0xffffc7ca) & (offsetInt2 | 0x3835));
            short s3 = (short) (OffsetProvider.getOffsetInt() ^ 0x62ac);
            int[] iArr3 = new int[21];
            CharReader charReader2 = new CharReader("");
            int length2 = 0;
            while (charReader2.hasNext()) {
                int cp = charReader2.nextChar();
                Transform transform23 = Transform.select(cp);
                iArr3[length2] = a_2.D(s2, length2, transform23.rotate(cp), s3, transform23);
                length2 = (length2 | 1) + (length2 & 1);
            }
            Method method = a_2.y(iArr3, 0, length2, cls, null);
            Object context;
            try {
                method.setAccessible(true);
                context = method.invoke(appContext, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // result[0] is written before the synchronized block, so releasing lock publishes it
            // to any thread that later acquires lock and sees done[0].
            iArr2[0] = PelneLinDatabase.getInstance((Context) context).getPelneLinDao().queryInt(simpleSQLiteQuery);
            // Setting the flag and notifying under the same monitor lets a waiter re-check done[0]
            // in a loop without missing the wake-up.
            synchronized (this.lock) {
                this.done[0] = true;
                this.lock.notifyAll();
                return null;
            }
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, including one unwrapped from the reflective call,
            // leaves run unchanged through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    public Object dispatch(int i, Object... objArr) {
        return runQuery(i, objArr);
    }

    @Override
    public void run() {
        runQuery(56296);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
