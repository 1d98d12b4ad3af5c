package orion.acquila.libra.net;

import android.content.Context;

import androidx.exifinterface.media.a_2;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.pelriren.pelnelin.db.PelneLinDatabase;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DatabaseQueryTask3 implements Runnable {
    final TerminalBridge owner;
    final DataRecord[] results;
    final Object lock;
    final boolean[] doneFlag;

    public DatabaseQueryTask3(TerminalBridge owner, DataRecord[] results, Object lock, boolean[] doneFlag) {
        this.owner = owner;
        this.results = results;
        this.lock = lock;
        this.doneFlag = doneFlag;
    }

    private Object executeQuery(int token, Object... args) {
        try {
            if (token % (DispatchSeed.value() ^ 0x3ab574e5) != 991) return null;
            // decode the SQL text of the query
            short sqlKey = (short) (CharSeed.value() ^ 0x5372);
            short sqlStep = (short) (CharSeed.value() ^ 0x7410);
            int[] sqlChars = new int[49];
            CodePointReader sqlReader = new CodePointReader("");
            int sqlLength = 0;
            while (sqlReader.hasNext()) {
                int codePoint = sqlReader.next();
                Transform transform = Transform.of(codePoint);
                int value = transform.rotate(codePoint);
                short[] keys = KeyTable.values;
                short key = keys[sqlLength % keys.length];
                int offset = sqlLength * sqlStep + sqlKey;
                sqlChars[sqlLength] = transform.mix(value - (key ^ offset));
                sqlLength++;
            }
            SimpleSQLiteQuery query = new SimpleSQLiteQuery(new String(sqlChars, 0, sqlLength));
            Context context = PelneLinController.appContext;
            // decode the class that declares the context getter
            short classKey = (short) (DispatchSeed.value() ^ 0x3100);
            int[] classChars = new int[23];
            CodePointReader classReader = new CodePointReader("");
            int classLength = 0;
            while (classReader.hasNext()) {
                int codePoint = classReader.next();
                Transform transform = Transform.of(codePoint);
                classChars[classLength] = transform.mix(transform.rotate(codePoint) + classKey + classKey + classKey + classLength);
                classLength++;
            }
            Class<?> contextClass = a_2.k(classChars, 0, classLength);
            // decode the name of the context getter
            short methodKey = (short) (ClassSeed.value() ^ 0x5966);
            short methodStep = (short) (ClassSeed.value() ^ 0xb95);
            int[] methodChars = new int[21];
            CodePointReader methodReader = new CodePointReader("");
            int methodLength = 0;
            while (methodReader.hasNext()) {
                int codePoint = methodReader.next();
                Transform transform = Transform.of(codePoint);
                int value = transform.rotate(codePoint);
                short[] keys = KeyTable.values;
                short key = keys[methodLength % keys.length];
                methodChars[methodLength] = transform.mix(value + (key ^ (methodKey + methodKey + methodLength * methodStep)));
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
            results[0] = PelneLinDatabase.getInstance((Context) appContext).getPelneLinDao().findDataRecord(query);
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
        return executeQuery(token, args);
    }

    @Override
    public void run() {
        executeQuery(4678);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
