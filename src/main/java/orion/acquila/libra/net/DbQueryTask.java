package orion.acquila.libra.net;

import android.content.Context;

import androidx.exifinterface.media.DebugLogging;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.pelriren.pelnelin.db.PelneLinDatabase;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DbQueryTask implements Runnable {
    final TerminalBridge host;
    final Object lock;
    final boolean[] done;

    public DbQueryTask(TerminalBridge host, Object lock, boolean[] done) {
        this.host = host; this.lock = lock; this.done = done;
    }

    private Object handle(int selector, Object... args) {
        try {
            // Only the selector that maps to 991 runs the task
            if (selector % (SelectorKey.value() ^ 0x3ab574e5) != 991) {
                return null;
            }

            // Decode the SQL text from its encoded code points
            short queryKey = (short) (QueryKey.value() ^ 0x5674);
            short queryStep = (short) (QueryKey.value() ^ 0x46cf);
            int[] queryChars = new int[34];
            CodePointReader queryReader = new CodePointReader("");
            int queryLength = 0;
            while (queryReader.hasNext()) {
                int codePoint = queryReader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                int value = mapper.toValue(codePoint);
                short tableKey = KeyTable.values[queryLength % KeyTable.values.length];
                int offset = (queryLength * queryStep + queryKey + queryKey) ^ tableKey;
                queryChars[queryLength] = mapper.fromValue(value + offset);
                queryLength++;
            }
            SimpleSQLiteQuery query = new SimpleSQLiteQuery(new String(queryChars, 0, queryLength));
            Context appContext = PelneLinController.appContext;

            // Decode the owner class name, then look up the accessor by its decoded name
            short classKey = (short) (ReflectionKey.value() ^ 0x7e5b);
            short classStep = (short) (ReflectionKey.value() ^ 0x6d93);
            int[] classChars = new int[23];
            CodePointReader classReader = new CodePointReader("");
            int classLength = 0;
            while (classReader.hasNext()) {
                int codePoint = classReader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                int value = mapper.toValue(codePoint);
                classChars[classLength] = mapper.fromValue(value - ((classLength * classStep) ^ classKey));
                classLength++;
            }
            Method method = DebugLogging.loadClass(classChars, 0, classLength)
                    .getMethod(StringDecoder.decode("",
                    (short) (StringKey.value() ^ 0xffffeedb), (short) (StringKey.value() ^ 0xffffdc62)), (Class<?>[]) null);
            Object context;
            try {
                method.setAccessible(true);
                context = method.invoke(appContext, (Object[]) null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            PelneLinDatabase.getInstance((Context) context)
                    .getPelneLinDao().queryCount(query);
            synchronized (lock) { done[0] = true; lock.notifyAll(); }
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public Object dispatch(int selector, Object... args) {
        return handle(selector, args);
    }

    @Override
    public void run() {
        handle(8365);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
