package orion.acquila.libra.net;

import android.content.Context;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.db.PelneLinDatabase;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class DbQueryTask2 implements Runnable {
    final TerminalBridge queue;
    final List[] resultSlots;
    final String key;
    final Object lock;
    final boolean[] done;

    public DbQueryTask2(TerminalBridge bridge, List[] slots, String payloadKey, Object lock, boolean[] done) {
        this.queue = bridge;
        this.resultSlots = slots;
        this.key = payloadKey;
        this.lock = lock;
        this.done = done;
    }

    @Override
    public void run() {
        this.dispatch(67357);
    }

    public static int mixValue(int v, long salt) {
        int seed = PrngEngineManager.nextInt();
        return v << 7 ^ (~seed | 0xe9668728) & (0x169978d7 | seed);
    }

    public static int transformCode(int value, long salt) {
        try {
            int mask = (ShiftKey.value() ^ 0x90874d10) << (byte) (int) (15L + salt - (salt | 0xfL));
            int mixed = (~value | ~mask) & (value | mask);
            // Decodes the name of the class that performs the transformation
            int seed = ReflectKey.value();
            short base = (short) ((~seed | 0xffffdc76) & (seed | 0x2389));
            int[] classNameChars = new int[25];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                int index = mapper.toIndex(codePoint);
                int sum = base + base + base + length;
                while (index != 0) {
                    int partial = sum ^ index;
                    index = (index & sum) << 1;
                    sum = partial;
                }
                classNameChars[length] = mapper.fromIndex(sum);
                length++;
            }
            Class targetClass = a_2.k(classNameChars, 0, length);
            Class[] parameterTypes = {int.class};
            Object[] arguments = {mixed};
            int firstSeed = PrngEngineManager.nextInt();
            int firstKey = (~firstSeed | 0x1a31486b) & (0xe5ceb794 | firstSeed);
            int secondSeed = MethodKey.value();
            int secondKey = (~secondSeed | 0x778e9f2c) & (0x887160d3 | secondSeed);
            int thirdSeed = NameKey.value();
            int fourthSeed = NameKey.value();
            Method declaredMethod = targetClass.getDeclaredMethod(MethodNameDecoder.decode("", (short) (firstKey & ~thirdSeed | ~firstKey & thirdSeed),
                    (short) ((~secondKey | ~fourthSeed) & (fourthSeed | secondKey))), parameterTypes);
            Object result;
            try {
                declaredMethod.setAccessible(true);
                result = declaredMethod.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return (Integer) result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private Object dispatch(int flowKey, Object... args) {
        try {
            if (flowKey % (DispatchKey.value() ^ 0x3ab574e5) != 991) {
                return null;
            }
            List[] slots = this.resultSlots;
            Context appContext = PelneLinController.appContext;
            // Decodes the name of the class that holds the context accessor
            int seed = ReflectKey.value();
            short base = (short) ((~seed | 0xffffce96) & (seed | 0x3169));
            short step = (short) (ReflectKey.value() ^ 0x124e);
            int[] classNameChars = new int[23];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                int index = mapper.toIndex(codePoint);
                int offset = length * step;
                classNameChars[length] = mapper.fromIndex(index - ((~offset | ~base) & (offset | base)));
                // increments the position by carry propagation
                int carry = 1;
                while (carry != 0) {
                    int partial = length ^ carry;
                    carry = (length & carry) << 1;
                    length = partial;
                }
            }
            Class contextClass = a_2.k(classNameChars, 0, length);
            // Decodes the accessor's method name
            int methodSeed = MaskKey.value();
            short methodBase = (short) ((~methodSeed | 0xffffa3ce) & (methodSeed | 0x5c31));
            short methodStep = (short) (MaskKey.value() ^ 0x1d83);
            int[] methodNameChars = new int[21];
            CodePointReader methodReader = new CodePointReader("");
            int methodLength = 0;
            while (methodReader.hasNext()) {
                int codePoint = methodReader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                methodNameChars[methodLength] = a_2.z(methodBase, methodLength, mapper.toIndex(codePoint), methodStep, mapper);
                int carry = 1;
                while (carry != 0) {
                    int partial = methodLength ^ carry;
                    carry = (methodLength & carry) << 1;
                    methodLength = partial;
                }
            }
            Method dbMethod = a_2.y(methodNameChars, 0, methodLength, contextClass, null);
            Object db;
            try {
                dbMethod.setAccessible(true);
                db = dbMethod.invoke(appContext, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            slots[0] = PelneLinDatabase.getInstance((Context) db).getPelneLinDao().getCardAppInfos(this.key);
            synchronized (this.lock) {
                this.done[0] = true;
                this.lock.notifyAll();
                return null;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public Object execute(int flowKey, Object... args) {
        return dispatch(flowKey, args);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
