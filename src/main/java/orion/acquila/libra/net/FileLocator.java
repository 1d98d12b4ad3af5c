package orion.acquila.libra.net;

import android.content.Context;

import androidx.exifinterface.media.a_2;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class FileLocator {
    public static double scaleFactor;

    public static Object reflectiveCall(int i, Object... args) throws Throwable {
        if (i % (SeedMixer.nextInt() ^ 0x3ab574e5) != 2) {
            return null;
        }
        Context context = (Context) args[0];
        int seed = RandomSource.getSeedInt();
        short key = (short) (~seed & 0x7946 | ~0x7946 & seed);
        // Builds the class name from the encoded string
        int[] codePoints = new int[23];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMap glyphs = GlyphMap.forCodePoint(codePoint);
            int value = glyphs.toValue(codePoint);
            short[] salts = XorTable.values;
            short salt = salts[length % salts.length];
            int offset = key + key + length;
            int sum = ~salt & offset | ~offset & salt;
            while (value != 0) {
                int partial = sum ^ value;
                value = (value & sum) << 1;
                sum = partial;
            }
            codePoints[length] = glyphs.fromValue(sum);
            int carry = 1;
            while (carry != 0) {
                int partial = length ^ carry;
                carry = (length & carry) << 1;
                length = partial;
            }
        }
        Class targetClass = a_2.k(codePoints, 0, length);
        int seed1 = SecureRandomSource.randomInt();
        short nameKey = (short) (~seed1 & 0x767d | ~0x767d & seed1);
        // Builds the method name from the encoded string
        int[] nameCodePoints = new int[10];
        CodePointReader nameReader = new CodePointReader("");
        int nameLength = 0;
        while (nameReader.hasNext()) {
            int codePoint = nameReader.next();
            GlyphMap glyphs = GlyphMap.forCodePoint(codePoint);
            int value = glyphs.toValue(codePoint);
            int addend = nameKey;
            int sum = addend;
            while (addend != 0) {
                int partial = sum ^ addend;
                addend = (addend & sum) << 1;
                sum = partial;
            }
            nameCodePoints[nameLength] = a_2.B(sum, nameKey, nameLength, value, glyphs);
            nameLength++;
        }
        Method method = a_2.y(nameCodePoints, 0, nameLength, targetClass, null);
        Object result;
        try {
            method.setAccessible(true);
            result = method.invoke(context, null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        return (File) result;
    }

    public static File getNoBackupDir(Context context) throws Throwable {
        return (File) reflectiveCall(9834, context);
    }
}
