package orion.acquila.libra.net;

import android.content.Context;

import java.lang.reflect.Field;

public class SuffixConfig {
    public static String label;
    public static String suffix = "";
    public static int value;
    public static int hash;
    public static int suffixCount;
    public static double ratio;
    public static int count;
    
    // Stores the given context in a static Context field, found by decoded names, while that field is still empty.
    public static synchronized void configure(final Object ctx) {
        synchronized (SharedLock.class) {
            final int typeSeed = SeedSource.seed();
            final short typeKey = (short) ((~typeSeed | 0xffffebd3) & (typeSeed | 0x142c));
            final int[] typeCodes = new int[25];
            final CharReader typeReader = new CharReader("");
            int typeLength = 0;
            while (typeReader.hasNext()) {
                final int ch = typeReader.nextChar();
                final Transform transform = Transform.select(ch);
                final int rotated = transform.rotate(ch);
                final int key = typeLength ^ typeKey;
                typeCodes[typeLength] = transform.mix(key + rotated);
                typeLength++;
            }
            final String targetType = new String(typeCodes, 0, typeLength);
            final int fieldSeed1 = SeedGenerator.generate();
            final int fieldSeed2 = SeedGenerator.generate();
            final String targetField = PathUtils.decodeText("", (short) ((~fieldSeed1 | 0xffffb290) & (fieldSeed1 | 0x4d6f)), (short) (fieldSeed2 ^ 0x3b2c));
            Object fv = null;
            try {
                final Field fld = Class.forName(targetType).getDeclaredField(targetField);
                fld.setAccessible(true);
                fv = fld.get((Object)null);
            }
            catch (Throwable t) {}
            if ((Context) fv == null && ctx != null) {
                final Context context = (Context)ctx;
                final int patchedSeed = SeedGenerator.generate();
                final String patchedType = TextDecoder.decode("", (short) (patchedSeed ^ 0x15a));
                final short patchedKey = (short) (RandomSource2.nextInt4() ^ 0xffffd77f);
                final int[] fieldCodes = new int[2];
                final CharReader fieldReader = new CharReader("");
                int fieldLength = 0;
                while (fieldReader.hasNext()) {
                    final int ch = fieldReader.nextChar();
                    final Transform transform = Transform.select(ch);
                    fieldCodes[fieldLength] = transform.mix(transform.rotate(ch) - (fieldLength ^ patchedKey));
                    fieldLength++;
                }
                final String patchedField = new String(fieldCodes, 0, fieldLength);
                try {
                    final Field fld2 = Class.forName(patchedType).getDeclaredField(patchedField);
                    fld2.setAccessible(true);
                    fld2.set((Object)null, context);
                }
                catch (Throwable t2) {}
            }
        }
    }
    
    static {
        SuffixConfig.label = "";
    }
}
