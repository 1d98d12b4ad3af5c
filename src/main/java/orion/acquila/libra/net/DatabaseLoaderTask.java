package orion.acquila.libra.net;

import android.content.Context;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.db.PelneLinDatabase;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class DatabaseLoaderTask implements Runnable {

    final TerminalBridge bridge;
    final List[] results;
    final Object lock;
    final boolean[] done;

    public DatabaseLoaderTask(TerminalBridge bridge, List[] results, Object waitLock, boolean[] waitDone) {
        this.bridge = bridge;
        this.results = results;
        this.lock = waitLock;
        this.done = waitDone;
    }

    // Entry points route through here; work is only done when the selector matches the seeded key
    private Object dispatchCall(int selector, Object... args) {
        try {
            if (selector % (SeedMixer.nextInt() ^ 0x3ab574e5) != 991) {
                return null;
            }
            List[] results = this.results;
            Context baseContext = PelneLinController.appContext;
            int classSeed = KeyBase.value();
            short classKey = (short) (~classSeed & ~0x7d0c | 0x7d0c & classSeed);
            // Decodes the name of the class declaring the context getter
            int[] classNameCodes = new int[23];
            StringCursor classCursor = new StringCursor("");
            int classIndex = 0;
            while (classCursor.hasNext()) {
                int ch = classCursor.next();
                CharCodec codec = CharCodec.forChar(ch);
                int code = codec.toCode(ch);
                int addend = classKey;
                int sum = addend;
                while (addend != 0) {
                    int partial = sum ^ addend;
                    addend = (addend & sum) << 1;
                    sum = partial;
                }
                int shift = sum + classIndex;
                classNameCodes[classIndex] = codec.fromCode((shift & code) + (code | shift));
                int increment = 1;
                while (increment != 0) {
                    int partial = classIndex ^ increment;
                    increment = (classIndex & increment) << 1;
                    classIndex = partial;
                }
            }
            Class targetClass = a_2.k(classNameCodes, 0, classIndex);
            short methodKey = (short) (KeyMask.value() ^ 0x6f2);
            int maskSeed = KeyMask.value();
            short methodMask = (short) (~maskSeed & 0x2bf3 | ~0x2bf3 & maskSeed);
            // Decodes the name of the context getter
            int[] methodNameCodes = new int[21];
            StringCursor methodCursor = new StringCursor("");
            int methodIndex = 0;
            while (methodCursor.hasNext()) {
                int ch = methodCursor.next();
                CharCodec codec = CharCodec.forChar(ch);
                int code = codec.toCode(ch);
                int offset = methodKey;
                int position = methodIndex;
                while (position != 0) {
                    int partial = offset ^ position;
                    position = (position & offset) << 1;
                    offset = partial;
                }
                int shifted = code - offset;
                int addend = methodMask;
                while (addend != 0) {
                    int partial = shifted ^ addend;
                    addend = (shifted & addend) << 1;
                    shifted = partial;
                }
                methodNameCodes[methodIndex] = codec.fromCode(shifted);
                methodIndex = (methodIndex | 1) + (methodIndex & 1);
            }
            Method contextGetter = a_2.y(methodNameCodes, 0, methodIndex, targetClass, null);
            Object appContext;
            try {
                contextGetter.setAccessible(true);
                appContext = contextGetter.invoke(baseContext, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            results[0] = PelneLinDatabase.getInstance((Context) appContext).getPelneLinDao().getAidRecords();
            synchronized (this.lock) {
                done[0] = true;
                this.lock.notifyAll();
                return null;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public Object dispatch(int selector, Object... args) {
        return dispatchCall(selector, args);
    }

    @Override
    public void run() {
        dispatchCall(5907);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
