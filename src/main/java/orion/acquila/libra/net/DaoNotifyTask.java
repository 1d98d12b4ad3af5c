package orion.acquila.libra.net;

import android.content.Context;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.db.PelneLinDatabase;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DaoNotifyTask implements Runnable {
    final TerminalBridge loader;
    final DataRecord entity;
    final Object lock;
    final boolean[] doneFlag;

    public DaoNotifyTask(TerminalBridge loader, DataRecord entity, Object lock, boolean[] doneFlag) {
        this.loader = loader;
        this.entity = entity;
        this.lock = lock;
        this.doneFlag = doneFlag;
    }

    private Object runDaoCall(int opcode, Object... args) {
        try {
            if (opcode % (SeedMixer.nextInt() ^ 0x3ab574e5) != 991) {
                return null;
            }
            Context ctx = PelneLinController.appContext;
            int maskA = OffsetProvider.nextOffset();
            int maskB = (maskA | 0x7BAD) & (~maskA | 0xFFFF8452);
            short salt = (short) maskB;

            int maskC = OffsetProvider.nextOffset();
            short daoKey = (short) (maskC ^ 0x5387);

            // The class and method names are decoded at runtime from encoded strings
            int[] classNameChars = new int[23];
            CodePointReader classReader = new CodePointReader("");
            int classLength = 0;
            while (classReader.hasNext()) {
                int codePoint = classReader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                int value = mapper.toValue(codePoint) - (salt + classLength) + daoKey;
                classNameChars[classLength] = mapper.fromValue(value);
                classLength++;
            }
            Class<?> targetClass = a_2.k(classNameChars, 0, classLength);

            short secondaryKey = (short) (SecureRandomSource.randomInt() ^ 0x1AC7);

            int[] methodNameChars = new int[21];
            CodePointReader methodReader = new CodePointReader("");
            int methodLength = 0;
            while (methodReader.hasNext()) {
                int codePoint = methodReader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                methodNameChars[methodLength] = mapper.fromValue(mapper.toValue(codePoint) + secondaryKey + methodLength);
                methodLength++;
            }

            Method contextMethod = a_2.y(
                    methodNameChars,
                    0,
                    methodLength,
                    targetClass,
                    null
            );

            Object appContext;
            try {
                contextMethod.setAccessible(true);
                appContext = contextMethod.invoke(ctx, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            PelneLinDatabase.getInstance((Context) appContext).getPelneLinDao().insertDataRecord(entity);

            // Notify the waiting thread that the DAO operation is done
            synchronized (lock) {
                doneFlag[0] = true;
                lock.notifyAll();
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
        return null;
    }

    public Object dispatch(int opcode, Object... args) {
        return runDaoCall(opcode, args);
    }

    @Override
    public void run() {
        runDaoCall(66128);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
