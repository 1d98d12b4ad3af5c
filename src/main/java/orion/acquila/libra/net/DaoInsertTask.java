package orion.acquila.libra.net;

import android.content.Context;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.db.PelneLinDatabase;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DaoInsertTask implements Runnable {
    final TerminalBridge queue;
    final TerminalRecord record;
    final Object lock;
    final boolean[] completed;

    public DaoInsertTask(TerminalBridge bridge, TerminalRecord record, Object lock, boolean[] completed) {
        this.queue = bridge;
        this.record = record;
        this.lock = lock;
        this.completed = completed;
    }

    @Override
    public void run() {
        this.dispatch(88250);
    }

    private Object dispatch(int flowKey, Object... args) {
        try {
            if (flowKey % (DispatchKey.value() ^ 0x3ab574e5) != 991) {
                return null;
            }
            Context appContext = PelneLinController.appContext;
            // Decodes the name of the class that holds the context accessor
            int seed = ReflectKey.value();
            short base = (short) ((~seed | 0xffffd486) & (seed | 0x2b79));
            int stepSeed = ReflectKey.value();
            short step = (short) (~stepSeed & 0x6ce9 | ~0x6ce9 & stepSeed);
            int[] classNameChars = new int[23];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                int index = mapper.toIndex(codePoint);
                int offset = length * step ^ base;
                classNameChars[length] = mapper.fromIndex((offset & index) + (index | offset));
                length = (length | 1) + (length & 1);
            }
            Class contextClass = a_2.k(classNameChars, 0, length);
            // Decodes the accessor's method name
            int methodSeed = ReflectKey.value();
            short methodBase = (short) ((~methodSeed | 0xffff8d6c) & (methodSeed | 0x7293));
            int[] methodNameChars = new int[21];
            CodePointReader methodReader = new CodePointReader("");
            int methodLength = 0;
            while (methodReader.hasNext()) {
                int codePoint = methodReader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                int index = mapper.toIndex(codePoint);
                int sum = methodBase + methodBase;
                int carry = methodLength;
                // adds the position by carry propagation
                while (carry != 0) {
                    int partial = sum ^ carry;
                    carry = (sum & carry) << 1;
                    sum = partial;
                }
                methodNameChars[methodLength] = mapper.fromIndex(sum + index);
                methodLength++;
            }
            Method dbMethod = a_2.y(methodNameChars, 0, methodLength, contextClass, null);
            Object db;
            try {
                dbMethod.setAccessible(true);
                db = dbMethod.invoke(appContext, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            PelneLinDatabase.getInstance((Context) db).getPelneLinDao().insertTerminalRecord(this.record);
            synchronized (this.lock) {
                this.completed[0] = true;
                this.lock.notifyAll();
                return null;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static Object sendSignedRequest(int flowKey, Object... args) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (flowKey % (DispatchKey.value() ^ 0x3ab574e5) != 2) {
            return null;
        }
        short referenceId = (Short) args[0];
        ResponseHolder responseHolder = new ResponseHolder();
        short pid = (short) ((referenceId & 8) + (referenceId | 8));
        byte[] data = {HighByte.of(pid), LowByte.of(pid)};
        responseHolder.setPayload(Constants.OK);
        responseHolder.setStatus(CardScheme.DEFAULT);
        responseHolder.setData(data);
        responseHolder.setCode(2);
        return Launcher4.toBytes(responseHolder);
    }

    public static byte[] encodeSignedRequest(short referenceRef) throws  ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        return (byte[]) sendSignedRequest(12292, referenceRef);
    }

    public Object execute(int flowKey, Object... args) {
        return dispatch(flowKey, args);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
