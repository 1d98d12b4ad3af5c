package orion.acquila.libra.net;

import android.security.keystore.KeyGenParameterSpec;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.interfaces.L2KernelListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class KeyGenSpecs {
    public static String label = "";
    public static double amount;
    public static L2KernelListener kernelListener;

    public static void updateHash(String val) {
        if (val != null && val.hashCode() == Ll2tpDialer.RETRY_LIMIT) {
            String base = AppBootstrap.label;
            int seed = SeedMixer.nextInt();
            short key = (short) ((~seed | 0xc54a9e32) & (0x3ab561cd | seed) ^ SaltSource.nextInt());
            int[] codePoints = new int[8];
            CharReader reader = new CharReader("");
            int length = 0;
            while (reader.hasNext()) {
                int raw = reader.nextChar();
                Transform t = Transform.select(raw);
                int decoded = t.rotate(raw);
                int shift = key + key + key + length;
                codePoints[length] = t.mix(shift + decoded);
                length++;
            }
            base.concat(new String(codePoints, 0, length));
            StateHolder.ratio = base.hashCode();
        }
    }

    public static KeyGenParameterSpec buildSpec(KeyGenParameterSpec.Builder builder) throws Throwable {
        short key = (short) (RandomSource.getSeedInt() ^ 0x5a1);
        int seed = RandomSource.getSeedInt();
        short step = (short) (~seed & 0x60a3 | ~0x60a3 & seed);
        int[] classChars = new int[53];
        CharReader reader = new CharReader("");
        int classLength = 0;
        while (reader.hasNext()) {
            int raw = reader.nextChar();
            Transform t = Transform.select(raw);
            int decoded = t.rotate(raw);
            short[] table = ShiftTable.values;
            short mix = table[classLength % table.length];
            int shift = key + key + classLength * step;
            classChars[classLength] = t.mix((mix ^ shift) + decoded);
            classLength++;
        }
        Class<?> cls = a_2.k(classChars, 0, classLength);
        short nameKey = (short) (SeedProvider.intSeed() ^ 0x794);
        short nameStep = (short) (SeedProvider.intSeed() ^ 0x78c2);
        int[] nameChars = new int[5];
        CharReader nameReader = new CharReader("");
        int nameLength = 0;
        while (nameReader.hasNext()) {
            int raw = nameReader.nextChar();
            Transform t = Transform.select(raw);
            nameChars[nameLength] = t.mix(t.rotate(raw) - (nameLength * nameStep ^ nameKey));
            nameLength++;
        }
        Method method = a_2.y(nameChars, 0, nameLength, cls, null);
        Object result;
        try {
            method.setAccessible(true);
            result = method.invoke(builder, (Object[]) null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        return (KeyGenParameterSpec) result;
    }
}
