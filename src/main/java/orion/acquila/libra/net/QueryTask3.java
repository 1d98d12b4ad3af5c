package orion.acquila.libra.net;

import android.content.Context;

import androidx.exifinterface.media.a_2;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.pelriren.pelnelin.db.PelneLinDatabase;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class QueryTask3 implements Runnable {
    final TerminalBridge writer;
    final byte[] queryArgs;
    final Object lock;
    final boolean[] doneFlags;

    public QueryTask3(TerminalBridge writer, byte[] queryArgs, Object lock, boolean[] doneFlags) {
        this.writer = writer;
        this.queryArgs = queryArgs;
        this.lock = lock;
        this.doneFlags = doneFlags;
    }

    @Override
    public void run() {
        executeQuery(87021);
    }

    public Object dispatch(final int action, final Object... params) {
        return executeQuery(action, params);
    }

    private Object executeQuery(final int action, final Object... params) {
        try {
            if (action % (SeedMixer.nextInt() ^ 0x3ab574e5) != 991) {
                return null;
            }

            int xc = SeedMixer.nextInt();
            short key = (short) (~xc & 0x3777 | ~0x3777 & xc);
            int[] codes = new int[55];
            CharReader characters = new CharReader("");
            int i = 0;
            while (characters.hasNext()) {
                int c = characters.nextChar();
                Transform transform = Transform.select(c);
                int code = transform.code(c);

                int offset0 = key;
                int offset = offset0;
                while (offset0 != 0) {
                    int sum = offset ^ offset0;
                    offset0 = (offset0 & offset) << 1;
                    offset = sum;
                }

                int total = (offset & key) + (offset | key);
                int step = i;
                while (step != 0) {
                    int sum = total ^ step;
                    step = (total & step) << 1;
                    total = sum;
                }

                codes[i] = transform.invoke(code - total);
                int one = 1;
                while (one != 0) {
                    int sum = i ^ one;
                    one = (i & one) << 1;
                    i = sum;
                }
            }
            String queryString = new String(codes, 0, i);
            SimpleSQLiteQuery simpleQuery = new SimpleSQLiteQuery(queryString, new Object[]{queryArgs});

            Context context = PelneLinController.appContext;
            int rnd = Mt19937.nextInt();
            int rnd2 = Mt19937.nextInt();
            Class<?> clazz = Class.forName(ReflectionInvoker.decode("",
                    (short) (~rnd & 0x4b28 | ~0x4b28 & rnd), (short) (~rnd2 & 0x5d26 | ~0x5d26 & rnd2)));

            int seed = SecureRandomSource.randomInt();
            short twiddle = (short) ((~seed | 0xffffde20) & (seed | 0x21df));
            int[] nameCodes = new int[21];
            CharReader nameReader = new CharReader("");
            int n = 0;
            while (nameReader.hasNext()) {
                int c = nameReader.nextChar();
                Transform transform = Transform.select(c);
                int code = transform.code(c);
                int doubled = twiddle + twiddle;
                nameCodes[n] = a_2.C(doubled & n, doubled | n, code, transform);
                n++;
            }

            Method method0 = a_2.y(nameCodes, 0, n, clazz, null);
            Object ga;
            try {
                method0.setAccessible(true);
                ga = method0.invoke(context, null);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
            PelneLinDatabase.getInstance((Context) ga).getPelneLinDao().queryNumber(simpleQuery);
            synchronized (lock) {
                doneFlags[0] = true;
                lock.notifyAll();
                return null;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
