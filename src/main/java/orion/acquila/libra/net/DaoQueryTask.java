package orion.acquila.libra.net;

import android.content.Context;

import androidx.exifinterface.media.a_2;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.pelriren.pelnelin.db.PelneLinDatabase;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DaoQueryTask implements Runnable {
    public DaoQueryTask(TerminalBridge connection, byte[] queryArgs, Object lock, boolean[] done) {
        this.connection = connection;
        this.queryArgs = queryArgs;
        this.lock = lock;
        this.done = done;
    }

    final byte[] queryArgs;
    final Object lock;
    final boolean[] done;
    final TerminalBridge connection;

    private Object runDaoQuery(int fi, Object... args) {
        try {
            switch (fi % (SeedMixer.nextInt() ^ 0x3AB574E5)) {
                case 991: {
                    // SQL statement text
                    short base = (short) (NoiseSeed.nextInt() ^ 0x76A1);
                    short offset = (short) (NoiseSeed.nextInt() ^ 0x5BF);
                    int[] sql = new int[50];
                    CodePointReader reader = new CodePointReader("");
                    int n = 0;
                    while (reader.hasNext()) {
                        int cp = reader.next();
                        GlyphMapper mapper = GlyphMapper.of(cp);
                        int value = mapper.decode(cp);
                        sql[n] = mapper.encode(base + n + value + offset);
                        n++;
                    }
                    SimpleSQLiteQuery dd = new SimpleSQLiteQuery(
                            new String(sql, 0, n),
                            new Object[]{queryArgs});

                    Context appContext = ContextHolder.appContext;
                    Class ownerClass = Class.forName(StringCodec.decode("",
                            (short) (NoiseSeed.nextInt() ^ 0x5EA8)));

                    // getter that returns the database context
                    short shift = (short) (ShiftSeed.nextInt() ^ 0xFFFFB983);
                    int[] methodName = new int[21];
                    CodePointReader methodReader = new CodePointReader("");
                    int m = 0;
                    while (methodReader.hasNext()) {
                        int cp = methodReader.next();
                        GlyphMapper mapper = GlyphMapper.of(cp);
                        int value = mapper.decode(cp);
                        methodName[m] = mapper.encode(value - (shift + shift + shift + m));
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

                    PelneLinDatabase
                            .getInstance((Context) context).getPelneLinDao().queryNumber(dd);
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
        return runDaoQuery(fi, args);
    }

    @Override
    public void run() {
        runDaoQuery(32945);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
