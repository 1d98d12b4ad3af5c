package orion.acquila.libra.net;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.exifinterface.media.a_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ServiceStarter {

    public static ComponentName startService(Context context, Intent intent) throws Throwable {
        return (ComponentName) dispatchStatic(49162, context, intent);
    }

    public static Object dispatchStatic(int n, Object... args) throws Throwable {
        if (n % (SeedMixer.nextInt() ^ 0x3AB574E5) != 2) {
            return null;
        }
        Context context = (Context) args[0];
        Intent intent = (Intent) args[1];

        // Decodes the receiver class name.
        int seed = SeedSource.next();
        short key = (short) (~seed & ~0x4964 | 0x4964 & seed);
        int seed1 = SeedSource.next();
        short step = (short) ((~seed1 | 0x2eff) & (seed1 | 0xffffd100));
        int[] v = new int[23];
        CharReader reader = new CharReader("");
        int count = 0;

        while (reader.hasNext()) {
            int ch = reader.nextChar();
            Transform tr = Transform.select(ch);
            int rotCh = tr.rotate(ch);
            int sum = key;
            int carry = count;
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (carry & sum) << 1;
                sum = partial;
            }
            v[count] = a_2.i(rotCh, sum, step, tr);
            count = (count | 1) + (count & 1);
        }

        Class<?> cls = a_2.k(v, 0, count);

        // Decodes the parameter class name.
        int paramSeed = KeySlotTable.getHashSeedInt();
        short paramKey = (short) ((~paramSeed | 0x8c9) & (paramSeed | 0xfffff736));
        int[] paramCodes = new int[22];
        CharReader paramReader = new CharReader("");
        int paramCount = 0;
        while (paramReader.hasNext()) {
            int ch = paramReader.nextChar();
            Transform tr = Transform.select(ch);
            int rotCh = tr.rotate(ch);
            short[] keys = KeyTable.KEYS;
            short mh = keys[paramCount % keys.length];
            int sum = paramKey;
            int carry = paramCount;
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (carry & sum) << 1;
                sum = partial;
            }
            paramCodes[paramCount] = tr.mix(rotCh - ((~mh | ~sum) & (mh | sum)));
            int increment = 1;
            while (increment != 0) {
                int partial = paramCount ^ increment;
                increment = (paramCount & increment) << 1;
                paramCount = partial;
            }
        }

        Class<?>[] clss = {a_2.k(paramCodes, 0, paramCount)};
        Object[] objs = {intent};

        String methodName = CrashHandler.decryptString("", (short) (RandomSource.getSeedInt() ^ 0x5B65));

        Method method = cls.getMethod(methodName, clss);
        try {
            method.setAccessible(true);
            return (ComponentName) method.invoke(context, objs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
