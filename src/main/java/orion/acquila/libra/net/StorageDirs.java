package orion.acquila.libra.net;

import android.content.Context;

import androidx.exifinterface.media.a_2;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class StorageDirs {

    public static int value;
    public static int version;

    public static File[] getStorageDirs(Context context) throws Throwable {
        // Decodes the target class name
        short classKey = (short) (KeySlotTable.getHashSeedInt() ^ 0xffff80d0);
        int[] classChars = new int[23];
        CharReader classReader = new CharReader("");
        int i = 0;
        while (classReader.hasNext()) {
            int c = classReader.nextChar();
            Transform t = Transform.select(c);
            int rotated = t.rotate(c);
            classChars[i] = t.mix(rotated + classKey + i);
            i++;
        }
        Class<?> vm = a_2.k(classChars, 0, i);

        // Decodes the target method name
        short base = (short) ~(KeySlotTable.getHashSeedInt() ^ 0x6fdd);
        short step = (short) ~(KeySlotTable.getHashSeedInt() ^ 0x5a6e);
        int[] nameChars = new int[20];
        CharReader nameReader = new CharReader("");
        int j = 0;
        while (nameReader.hasNext()) {
            int c = nameReader.nextChar();
            Transform t = Transform.select(c);
            int rotated = t.rotate(c);
            short[] masks = KeyMasks.values;
            short mask = masks[j % masks.length];
            nameChars[j] = t.mix(rotated - (mask ^ (j * step + base)));
            j++;
        }

        Method m = a_2.y(nameChars, 0, j, vm, null);

        try {
            m.setAccessible(true);
            return (File[]) m.invoke(context, (Object[]) null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

}
