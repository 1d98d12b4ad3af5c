package orion.acquila.libra.net;

import android.content.Context;

import androidx.exifinterface.media.a_2;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.pelriren.pelnelin.db.PelneLinDatabase;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DaoQueryTask2 implements Runnable {
    final TerminalBridge owner;
    final Object lock;
    final boolean[] doneFlag;

    public DaoQueryTask2(TerminalBridge terminalBridge, Object obj, boolean[] zArr) {
        this.owner = terminalBridge;
        this.lock = obj;
        this.doneFlag = zArr;
    }

    private Object executeQuery(int command, Object... args) {
        try {
            if (command % (SeedMixer.nextInt() ^ 0x3ab574e5) != 991) {
                return null;
            }
            // decode the statement to run against the DAO
            short key = (short) (KeySlotTable.getHashSeedInt() ^ 0xffffcbff);
            int[] chars = new int[30];
            CharReader reader = new CharReader("");
            int index = 0;
            while (reader.hasNext()) {
                int code = reader.nextChar();
                Transform transform = Transform.select(code);
                int value = transform.rotate(code);
                short[] keys = ShortKeyTable.keys;
                short tableKey = keys[index % keys.length];
                int offset = key + index;
                chars[index] = transform.mix(value - ((~tableKey | ~offset) & (tableKey | offset)));
                index++;
            }
            String sql = new String(chars, 0, index);
            SimpleSQLiteQuery query = new SimpleSQLiteQuery(sql);
            Context appContext = PelneLinController.appContext;
            short classKey = (short) (OffsetProvider.getOffset() ^ 0x77b3);
            int[] classChars = new int[23];
            CharReader classReader = new CharReader("");
            int classIndex = 0;
            while (classReader.hasNext()) {
                int code = classReader.nextChar();
                Transform transform = Transform.select(code);
                classChars[classIndex] = transform.mix(transform.rotate(code) - (classKey ^ classIndex));
                classIndex = (classIndex | 1) + (classIndex & 1);
            }
            Class contextClass = a_2.k(classChars, 0, classIndex);
            int seed = SeedProvider.intSeed();
            short methodKey = (short) (~seed & 0x4f59 | ~0x4f59 & seed);
            int[] methodChars = new int[21];
            CharReader methodReader = new CharReader("");
            int methodIndex = 0;
            while (methodReader.hasNext()) {
                int code = methodReader.nextChar();
                Transform transform = Transform.select(code);
                int value = transform.rotate(code);
                int doubled = methodKey + methodKey;
                methodChars[methodIndex] = a_2.A(doubled & methodIndex, doubled | methodIndex, value, transform);
                int increment = 1;
                while (increment != 0) {
                    int sum = methodIndex ^ increment;
                    increment = (methodIndex & increment) << 1;
                    methodIndex = sum;
                }
            }
            Method method = a_2.y(methodChars, 0, methodIndex, contextClass, null);
            Object result;
            try {
                method.setAccessible(true);
                result = method.invoke(appContext, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            PelneLinDatabase.getInstance((Context) result).getPelneLinDao().queryCount(query);
            synchronized (this.lock) {
                this.doneFlag[0] = true;
                this.lock.notifyAll();
                return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public Object dispatch(int command, Object... args) {
        return this.executeQuery(command, args);
    }

    @Override
    public void run() {
        executeQuery(106685);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
