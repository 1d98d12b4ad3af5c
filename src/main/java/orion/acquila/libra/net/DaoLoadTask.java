package orion.acquila.libra.net;

import android.content.Context;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.db.PelneLinDatabase;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class DaoLoadTask implements Runnable {
    public DaoLoadTask(TerminalBridge connection, List[] results, Object lock, boolean[] done) {
        this.connection = connection;
        this.results = results;
        this.lock = lock;
        this.done = done;
    }

    final List[] results;
    final Object lock;
    final boolean[] done;
    final TerminalBridge connection;

    private Object queryDaoInto(int fi, Object... args) {
        try {
            switch (fi % (SeedMixer.nextInt() ^ 0x3AB574E5)) {
                case 991: {
                    Context appContext = ContextHolder.appContext;

                    // class that provides the database context
                    short classKey = (short) (PadSeed.nextInt() ^ 0x156F);
                    int[] className = new int[23];
                    CodePointReader reader = new CodePointReader("");
                    int n = 0;
                    while (reader.hasNext()) {
                        int cp = reader.next();
                        GlyphMapper mapper = GlyphMapper.of(cp);
                        int value = mapper.decode(cp);
                        className[n] = mapper.encode(classKey + classKey + classKey + n + value);
                        n++;
                    }
                    Class ownerClass = a_2.k(className, 0, n);

                    // getter that returns the database context
                    short base = (short) (XorSeed.nextInt() ^ 0xE5F);
                    short step = (short) (XorSeed.nextInt() ^ 0x277A);
                    int[] methodName = new int[21];
                    CodePointReader methodReader = new CodePointReader("");
                    int m = 0;
                    short[] keys = KeyTable.KEYS;
                    while (methodReader.hasNext()) {
                        int cp = methodReader.next();
                        GlyphMapper mapper = GlyphMapper.of(cp);
                        int value = mapper.decode(cp);
                        int key = keys[m % keys.length] ^ (base + base + m * step);
                        methodName[m] = mapper.encode(key + value);
                        m++;
                    }
                    Method getter = a_2.y(methodName, 0, m, ownerClass, null);
                    Object context;
                    try {
                        getter.setAccessible(true);
                        context = getter.invoke(appContext, (Object[]) null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }

                    results[0] = PelneLinDatabase
                            .getInstance((Context) context).getPelneLinDao().getSettings();
                    synchronized (lock) {
                        done[0] = true;
                        lock.notifyAll();
                    }
                    break;
                }
            }
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public Object dispatch(int fi, Object... args) {
        return queryDaoInto(fi, args);
    }

    @Override
    public void run() {
        queryDaoInto(82105);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
