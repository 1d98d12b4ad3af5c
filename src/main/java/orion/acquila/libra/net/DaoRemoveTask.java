package orion.acquila.libra.net;

import android.content.Context;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.db.PelneLinDatabase;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DaoRemoveTask implements Runnable {
    final TerminalBridge loader;
    final ConfigEntity entity;
    final Object lock;
    final boolean[] doneFlag;

    public DaoRemoveTask(TerminalBridge loader, ConfigEntity entity, Object lock, boolean[] doneFlag) {
        this.loader = loader;
        this.entity = entity;
        this.lock = lock;
        this.doneFlag = doneFlag;
    }

    private Object runDaoRemove(int opcode, Object... args) {
        try {
            if (opcode % (SeedMixer.nextInt() ^ 0x3ab574e5) != 991) {
                return null;
            }
            Context ctx = PelneLinController.appContext;
            int saltMask = SeedMixer.nextInt();
            short salt = (short) (saltMask ^ 0x4722);
            int keyMask = SeedMixer.nextInt();
            short daoKey = (short) (keyMask ^ 0x6081);

            String daoClassName = StringCodec.decode("", salt, daoKey);
            Class<?> daoClass = Class.forName(daoClassName);

            // Decode the name of the method that supplies the context
            int keyMaskM1 = SeedMixer.nextInt();
            short mlKeyA = (short) ((keyMaskM1 | 0x3B86) & (~keyMaskM1 | 0xFFFFC479));
            int keyMaskM2 = SeedMixer.nextInt();
            short mlKeyB = (short) ((keyMaskM2 | 0x31DC) & (~keyMaskM2 | 0xFFFFCE23));
            int[] methodNameChars = new int[21];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                methodNameChars[length] = mapper.fromValue(mapper.toValue(codePoint) - (length * mlKeyB ^ mlKeyA));
                length++;
            }

            Method mlMethod = a_2.y(
                    methodNameChars,
                    0,
                    length,
                    daoClass,
                    null
            );

            Object appContext;
            try {
                mlMethod.setAccessible(true);
                appContext = mlMethod.invoke(ctx, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            PelneLinDatabase.getInstance((Context) appContext).getPelneLinDao().insertConfigEntity(entity);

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
        return runDaoRemove(opcode, args);
    }

    @Override
    public void run() {
        runDaoRemove(93166);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
