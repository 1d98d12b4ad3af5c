package orion.acquila.libra.net;

import android.content.Context;

import androidx.exifinterface.media.DebugLogging;

import com.pelriren.pelnelin.db.PelneLinDatabase;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DbInsertTask implements Runnable {
    final TerminalBridge host;
    final CachedBlob entity;
    final Object lock;
    final boolean[] done;

    public DbInsertTask(TerminalBridge host, CachedBlob entity, Object lock, boolean[] done) {
        this.host = host; this.entity = entity; this.lock = lock; this.done = done;
    }

    private Object handle(int selector, Object... args) {
        try {
            // Only the selector that maps to 991 runs the task
            if (selector % (SelectorKey.value() ^ 0x3ab574e5) != 991) {
                return null;
            }
            Context appContext = PelneLinController.appContext;

            // Decode the owner class name from its encoded code points
            short classKey = (short) (ClassNameKey.value() ^ 0xd59);
            int[] classChars = new int[23];
            CodePointReader classReader = new CodePointReader("");
            int classLength = 0;
            while (classReader.hasNext()) {
                int codePoint = classReader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                int value = mapper.toValue(codePoint);
                classChars[classLength] = mapper.fromValue(classKey + classLength + value);
                classLength++;
            }
            Class<?> ownerClass = DebugLogging.loadClass(classChars, 0, classLength);

            // Decode the accessor name that yields the context handed to the database
            short methodBase = (short) (ReflectionKey.value() ^ 0x4159);
            short methodStep = (short) (ReflectionKey.value() ^ 0x6ca4);
            int[] methodChars = new int[21];
            CodePointReader methodReader = new CodePointReader("");
            int methodLength = 0;
            while (methodReader.hasNext()) {
                int codePoint = methodReader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                int value = mapper.toValue(codePoint);
                short tableKey = KeyTable.values[methodLength % KeyTable.values.length];
                methodChars[methodLength] = mapper.fromValue(value - (tableKey ^ (methodLength * methodStep + methodBase)));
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
                    .getPelneLinDao().insertCachedBlob(entity);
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
        handle(99311);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
