package orion.acquila.libra.net;

import android.content.Context;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.db.PelneLinDatabase;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DatabaseDeleteTask implements Runnable {
    final TerminalBridge owner;
    final KeyEntity entity;
    final Object lock;
    final boolean[] doneFlag;

    public DatabaseDeleteTask(TerminalBridge owner, KeyEntity entity, Object lock, boolean[] doneFlag) {
        this.owner = owner;
        this.entity = entity;
        this.lock = lock;
        this.doneFlag = doneFlag;
    }

    private Object executeDelete(int token, Object... args) {
        try {
            if (token % (DispatchSeed.value() ^ 0x3ab574e5) != 991) return null;
            Context context = PelneLinController.appContext;
            // decode the class that declares the context getter
            short classKey = (short) (DispatchSeed.value() ^ 0x5478);
            int[] classChars = new int[23];
            CodePointReader classReader = new CodePointReader("");
            int classLength = 0;
            while (classReader.hasNext()) {
                int codePoint = classReader.next();
                Transform transform = Transform.of(codePoint);
                classChars[classLength] = a_2.w(classKey, classKey, classLength, transform.rotate(codePoint), transform);
                classLength++;
            }
            Class<?> contextClass = a_2.k(classChars, 0, classLength);
            // decode the name of the context getter
            short methodKey = (short) (MethodSeed.value() ^ 0x1c2d);
            short methodStep = (short) (MethodSeed.value() ^ 0x510d);
            int[] methodChars = new int[21];
            CodePointReader methodReader = new CodePointReader("");
            int methodLength = 0;
            while (methodReader.hasNext()) {
                int codePoint = methodReader.next();
                Transform transform = Transform.of(codePoint);
                methodChars[methodLength] = a_2.D(methodKey & methodLength, methodKey | methodLength, transform.rotate(codePoint), methodStep, transform);
                methodLength++;
            }
            Method contextGetter = a_2.y(methodChars, 0, methodLength, contextClass, null);
            Object appContext;
            try {
                contextGetter.setAccessible(true);
                appContext = contextGetter.invoke(context, (Object[]) null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            PelneLinDatabase.getInstance((Context) appContext).getPelneLinDao().insertKeyEntity(entity);
            synchronized (lock) {
                doneFlag[0] = true;
                lock.notifyAll();
                return null;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public Object dispatchCall(int token, Object... args) {
        return executeDelete(token, args);
    }

    @Override
    public void run() {
        executeDelete(991);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
