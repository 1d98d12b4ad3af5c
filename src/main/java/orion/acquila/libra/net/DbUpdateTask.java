package orion.acquila.libra.net;

import android.content.Context;

import androidx.exifinterface.media.DebugLogging;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.pelriren.pelnelin.db.PelneLinDatabase;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DbUpdateTask implements Runnable {
    final TerminalBridge host;
    final byte[] payload;
    final Object lock;
    final boolean[] done;

    public DbUpdateTask(TerminalBridge host, byte[] payload, Object lock, boolean[] done) {
        this.host = host; this.payload = payload; this.lock = lock; this.done = done;
    }

    private Object handle(int selector, Object... args) {
        try {
            // Only the selector that maps to 991 runs the task
            if (selector % (SelectorKey.value() ^ 0x3ab574e5) != 991) {
                return null;
            }

            // Decode the SQL text from its encoded code points
            short queryKey = (short) ~(StringKey.value() ^ 0x5711);
            int[] queryChars = new int[56];
            CodePointReader queryReader = new CodePointReader("");
            int queryLength = 0;
            while (queryReader.hasNext()) {
                int codePoint = queryReader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                int value = mapper.toValue(codePoint);
                short tableKey = KeyTable.values[queryLength % KeyTable.values.length];
                queryChars[queryLength] = mapper.fromValue(value - (tableKey ^ (queryKey + queryLength)));
                queryLength++;
            }
            SimpleSQLiteQuery query = new SimpleSQLiteQuery(new String(queryChars, 0, queryLength), new Object[]{payload});
            Context appContext = PelneLinController.appContext;

            // Decode the owner class name from its encoded code points
            short classKey = (short) ~(LookupKey.value() ^ 0x4b03);
            int[] classChars = new int[23];
            CodePointReader classReader = new CodePointReader("");
            int classLength = 0;
            while (classReader.hasNext()) {
                int codePoint = classReader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                classChars[classLength] = mapper.fromValue(mapper.toValue(codePoint) - (classKey ^ classLength));
                classLength++;
            }
            Class<?> ownerClass = DebugLogging.loadClass(classChars, 0, classLength);

            // Decode the accessor name that yields the context handed to the database
            short methodKey = (short) (StringKey.value() ^ 0xffffb488);
            int[] methodChars = new int[21];
            CodePointReader methodReader = new CodePointReader("");
            int methodLength = 0;
            while (methodReader.hasNext()) {
                int codePoint = methodReader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                int value = mapper.toValue(codePoint);
                int mask = methodKey + methodKey;
                methodChars[methodLength] = DebugLogging.decodeShifted(mask & methodLength, mask | methodLength, value, mapper);
                methodLength++;
            }
            Method method = DebugLogging.findMethod(methodChars, 0, methodLength, ownerClass, null);
            Object context;
            try {
                method.setAccessible(true);
                context = method.invoke(appContext, (Object[]) null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            PelneLinDatabase.getInstance((Context) context)
                    .getPelneLinDao().queryNumber(query);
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
        handle(28029);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
