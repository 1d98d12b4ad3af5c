package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public class ValueHolder2 {
    public int size;
    public int halfSize;
    public int offset;
    public int level;
    public int count;
    private int[] values;

    public ValueHolder2(int param) throws Throwable {
        Class<?> intArrayClass = int[].class;
        if (param == 1) {
            int[] extra = {8};
            int seed = OffsetProvider.nextInt();
            int third = (~seed | 0xd13bddc3) & (0x2ec4223c | seed);
            int mask = RandomSource.getSeedInt() ^ 0x518f5adc;
            int salt = SaltSource.nextInt();
            short key = (short) ((~mask | ~salt) & (salt | mask));
            int salt2 = SaltSource.nextInt();
            short step = (short) (~salt2 & 0x6e0d | ~0x6e0d & salt2);
            int[] classChars = new int[25];
            CharReader reader = new CharReader("");
            int classLength = 0;
            while (reader.hasNext()) {
                int raw = reader.nextChar();
                Transform t = Transform.select(raw);
                int decoded = t.rotate(raw);
                int shift = key + classLength;
                classChars[classLength] = a_2.x(shift & decoded, decoded | shift, step, t);
                classLength++;
            }
            Class<?> cls = a_2.k(classChars, 0, classLength);
            int seed2 = SeedProvider.intSeed();
            Class<?>[] signature = new Class<?>[(~seed2 | 0x778ee0de) & (0x88711f21 | seed2)];
            signature[0] = int.class;
            signature[1] = int.class;
            signature[2] = int.class;
            signature[3] = int.class;
            int seed3 = RandomSource.getSeedInt();
            signature[(~seed3 | 0xae70f329) & (0x518f0cd6 | seed3)] = intArrayClass;
            Object[] params = new Object[5];
            params[0] = 4;
            params[1] = 20;
            params[SaltSource.nextInt() ^ 0xf4d20c4e] = third;
            int seed4 = RandomSource2.nextInt4();
            params[0x1a31226a & seed4 | 0xe5cedd95 & ~seed4] = 2;
            int seed5 = SeedProvider.intSeed();
            params[~seed5 & 0x88711f20 | 0x778ee0df & seed5] = extra;
            short nameKey = (short) (SecureRandomSource.randomInt() ^ 0x2266);
            int[] nameChars = new int[2];
            CharReader nameReader = new CharReader("");
            int nameLength = 0;
            while (nameReader.hasNext()) {
                int raw = nameReader.nextChar();
                Transform t = Transform.select(raw);
                int decoded = t.rotate(raw);
                nameChars[nameLength] = t.mix(decoded - (nameKey + nameLength));
                nameLength++;
            }
            Method method = cls.getDeclaredMethod(new String(nameChars, 0, nameLength), signature);
            try {
                method.setAccessible(true);
                method.invoke(this, params);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } else {
            if (param == 2) {
                int[] extra = {9, 12};
                int seed = SeedProvider.intSeed();
                int second = ~seed & 0x88711f31 | 0x778ee0ce & seed;
                int seed2 = RandomSource2.nextInt4();
                int fourth = (0x1a31226a | ~seed2) & (0xe5cedd95 | seed2);
                int seed3 = RandomSource.getSeedInt();
                int mask = (~seed3 | 0xae709b98) & (0x518f6467 | seed3);
                int seed4 = SeedMixer.nextInt();
                int seed5 = SeedMixer.nextInt();
                short key = (short) (mask & ~seed5 | ~mask & seed5);
                short step = (short) ((~seed4 & 0x3ab5095c | 0xc54af6a3 & seed4) ^ SeedMixer.nextInt());
                int[] classChars = new int[25];
                CharReader reader = new CharReader("");
                int classLength = 0;
                while (reader.hasNext()) {
                    int raw = reader.nextChar();
                    Transform t = Transform.select(raw);
                    int decoded = t.rotate(raw);
                    short[] table = ShiftTable.values;
                    short mix = table[classLength % table.length];
                    int shift = classLength * step + (key + key);
                    classChars[classLength] = t.mix((mix ^ shift) + decoded);
                    classLength++;
                }
                Class<?> cls = a_2.k(classChars, 0, classLength);
                Class<?>[] signature = new Class<?>[5];
                signature[0] = int.class;
                signature[1] = int.class;
                signature[KeySlotTable.getHashSeedInt() ^ 0xf6f8eaa4] = int.class;
                signature[3] = int.class;
                int seed6 = SeedMixer.nextInt();
                signature[~seed6 & 0x3ab5702c | 0xc54a8fd3 & seed6] = intArrayClass;
                Object[] params = new Object[5];
                params[0] = 6;
                params[1] = second;
                int seed7 = SeedProvider.intSeed();
                params[(~seed7 | 0x778ee0d9) & (0x88711f26 | seed7)] = 8;
                params[SaltSource.nextInt() ^ 0xf4d20c4f] = fourth;
                params[KeySlotTable.getHashSeedInt() ^ 0xf6f8eaa2] = extra;
                int nameMask = KeySlotTable.getHashSeedInt() ^ 0xf6f88393;
                int seed8 = OffsetProvider.nextInt();
                short nameKey = (short) (~seed8 & 0x4793 | ~0x4793 & seed8);
                int seed9 = OffsetProvider.nextInt();
                short nameStep = (short) ((~nameMask | ~seed9) & (seed9 | nameMask));
                int[] nameChars = new int[2];
                CharReader nameReader = new CharReader("");
                int nameLength = 0;
                while (nameReader.hasNext()) {
                    int raw = nameReader.nextChar();
                    Transform t = Transform.select(raw);
                    int decoded = t.rotate(raw);
                    int shift = nameLength * nameStep;
                    nameChars[nameLength] = t.mix(decoded - (~shift & nameKey | ~nameKey & shift));
                    nameLength++;
                }
                Method method = cls.getDeclaredMethod(new String(nameChars, 0, nameLength), signature);
                try {
                    method.setAccessible(true);
                    method.invoke(this, params);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } else {
                if (param == 3) {
                    int[] extra = {12, 16};
                    int seed = OffsetProvider.nextInt();
                    int first = (~seed | 0xd13bddcc) & (seed | 0x2ec42233);
                    int seed2 = KeySlotTable.getHashSeedInt();
                    int second = (~seed2 | 0x9071540) & (0xf6f8eabf | seed2);
                    int seed3 = OffsetProvider.nextInt();
                    int third = 0x2ec42233 & ~seed3 | 0xd13bddcc & seed3;
                    int mask = SeedProvider.intSeed() ^ 0x778ef1dc;
                    short key = (short) (RandomSource2.nextInt4() ^ 0xffffb5ae);
                    int seed4 = RandomSource2.nextInt4();
                    short step = (short) (~seed4 & mask | ~mask & seed4);
                    int[] classChars = new int[25];
                    CharReader reader = new CharReader("");
                    int classLength = 0;
                    while (reader.hasNext()) {
                        int raw = reader.nextChar();
                        Transform t = Transform.select(raw);
                        int decoded = t.rotate(raw);
                        short[] table = ShiftTable.values;
                        short mix = table[classLength % table.length];
                        int shift = classLength * step + key;
                        classChars[classLength] = t.mix(decoded - (mix ^ shift));
                        classLength++;
                    }
                    Class<?> cls = a_2.k(classChars, 0, classLength);
                    Class<?>[] signature = new Class<?>[5];
                    signature[0] = int.class;
                    signature[1] = int.class;
                    signature[2] = int.class;
                    signature[KeySlotTable.getHashSeedInt() ^ 0xf6f8eaa5] = int.class;
                    int seed5 = KeySlotTable.getHashSeedInt();
                    signature[(~seed5 | 0x907155d) & (0xf6f8eaa2 | seed5)] = intArrayClass;
                    int seed6 = SecureRandomSource.randomInt();
                    Object[] params = new Object[~seed6 & 0x90874d89 | 0x6f78b276 & seed6];
                    params[0] = first;
                    params[1] = second;
                    params[2] = third;
                    int seed7 = SaltSource.nextInt();
                    params[~seed7 & 0xf4d20c4f | 0xb2df3b0 & seed7] = 3;
                    params[SecureRandomSource.randomInt() ^ 0x90874d88] = extra;
                    short nameKey = (short) (RandomSource2.nextInt4() ^ 0xffffb2fc);
                    int[] nameChars = new int[2];
                    CharReader nameReader = new CharReader("");
                    int nameLength = 0;
                    while (nameReader.hasNext()) {
                        int raw = nameReader.nextChar();
                        Transform t = Transform.select(raw);
                        int decoded = t.rotate(raw);
                        int doubled = nameKey + nameKey;
                        nameChars[nameLength] = a_2.w(doubled & nameKey, doubled | nameKey, nameLength, decoded, t);
                        nameLength++;
                    }
                    Method method = cls.getDeclaredMethod(new String(nameChars, 0, nameLength), signature);
                    try {
                        method.setAccessible(true);
                        method.invoke(this, params);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                } else {
                    short delta = (short) (RandomSource2.nextInt4() ^ 0xffffb81c);
                    int[] codePoints = new int[12];
                    CharReader reader = new CharReader("");
                    int idx2 = 0;
                    while (reader.hasNext()) {
                        int raw = reader.nextChar();
                        Transform t = Transform.select(raw);
                        int dec = t.rotate(raw);
                        codePoints[idx2] = t.mix(delta + idx2 + dec);
                        idx2++;
                    }
                    throw new IllegalArgumentException(new String(codePoints, 0, idx2));
                }
            }
        }
    }

    private void init(int param, int param2, int param3, int param4, int... param5) {
        size = param;
        halfSize = size / 2;
        offset = param2;
        level = param3;
        count = param4;
        values = param5;
    }

    public int[] getValues() {
        return Arrays.copyOf(
                values,
                values.length
        );
    }
}
