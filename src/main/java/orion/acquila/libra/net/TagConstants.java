package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

public class TagConstants
{
    public static String tagA = "";
    public static String tagB = "";
    public static String tagC = "";
    public static String tagD = "";
    public static String tagE = "";
    public static String tagF = "";
    public static String tagG = "";
    public static String tagH = "";
    public static String tagI = "";
    public static String tagJ = "";
    public static String tagK = "";
    public static String tagL = "";
    public static String tagM = "";
    public static String tagN = "";
    public static String tagO = "";
    public static String tagP = "";
    public static String tagQ = "";
    public static String tagR = "";
    public static String tagS = "";
    public static String tagT = "";
    public static String tagU = "";
    public static String tagV = "";

    // Each constant is unmasked from its encoded form when the class loads.
    // The "step" loops add one to the index through carry propagation.
    static
    {
        int seed1 = RandomSource2.nextInt4();
        short key1 = (short) (~seed1 & ~0x10d8 | 0x10d8 & seed1);
        int[] chars1 = new int[2];
        CharReader reader1 = new CharReader("");
        int len1 = 0;

        while (reader1.hasNext())
        {
            int c = reader1.nextChar();
            Transform t = Transform.select(c);
            int rotated = t.rotate(c);
            short[] table = KeyTable.table;
            short tableKey = table[len1 % table.length];
            int offset = key1 + key1 + len1;
            int mask = (~tableKey | ~offset) & (tableKey | offset);
            chars1[len1] = t.mix((mask & rotated) + (rotated | mask));

            int step = 1;
            while (step != 0)
            {
                int sum = len1 ^ step;
                step = (len1 & step) << 1;
                len1 = sum;
            }
        }

        tagA = new String(chars1, 0, len1);

        int seed2 = HashSeed.getHashSeedInt();
        short key2 = (short) (~seed2 & ~0x3804 | 0x3804 & seed2);
        short addKey2 = (short) (HashSeed.getHashSeedInt() ^ 0xffffa6a4);
        int[] chars2 = new int[4];
        CharReader reader2 = new CharReader("");
        int len2 = 0;

        while (reader2.hasNext())
        {
            int c = reader2.nextChar();
            Transform t = Transform.select(c);
            int value = key2 + len2 + t.rotate(c);
            int addend = addKey2;

            while (addend != 0)
            {
                int sum = value ^ addend;
                addend = (addend & value) << 1;
                value = sum;
            }

            chars2[len2] = t.mix(value);

            int step = 1;
            while (step != 0)
            {
                int sum = len2 ^ step;
                step = (len2 & step) << 1;
                len2 = sum;
            }
        }

        tagB = new String(chars2, 0, len2);

        int seed3 = HashSeed.getHashSeedInt();
        short key3 = (short) (~seed3 & ~0x7fcd | 0x7fcd & seed3);
        int[] chars3 = new int[4];
        CharReader reader3 = new CharReader("");
        int len3 = 0;

        while (reader3.hasNext())
        {
            int c = reader3.nextChar();
            Transform t = Transform.select(c);
            chars3[len3] = a_2.B(key3, key3, len3, t.rotate(c), t);

            int step = 1;
            while (step != 0)
            {
                int sum = len3 ^ step;
                step = (len3 & step) << 1;
                len3 = sum;
            }
        }

        tagC = new String(chars3, 0, len3);

        short key4 = (short) (SecureRandomSource.randomInt() ^ 0x1a86);
        int[] chars4 = new int[2];
        CharReader reader4 = new CharReader("");
        int len4 = 0;

        while (reader4.hasNext())
        {
            int c = reader4.nextChar();
            Transform t = Transform.select(c);
            chars4[len4] = t.mix(t.rotate(c) - ((key4 | len4) & (~key4 | ~len4)));
            len4 = (len4 | 1) + (len4 & 1);
        }

        tagD = new String(chars4, 0, len4);

        tagE = TextDecoder.decode("", (short) (RandomSource.getSeedInt() ^ 0x11de));

        short key6 = (short) (ConstantProvider.nextValue() ^ 0x6633);
        short mixKey6 = (short) (ConstantProvider.nextValue() ^ 0x4965);
        int[] chars6 = new int[2];
        CharReader reader6 = new CharReader("");
        int len6 = 0;

        while (reader6.hasNext())
        {
            int c = reader6.nextChar();
            Transform t = Transform.select(c);
            int rotated = t.rotate(c);
            int offset = key6;
            int addend = len6;

            while (addend != 0)
            {
                int sum = offset ^ addend;
                addend = (addend & offset) << 1;
                offset = sum;
            }

            chars6[len6] = a_2.i(rotated, offset, mixKey6, t);

            int step = 1;
            while (step != 0)
            {
                int sum = len6 ^ step;
                step = (len6 & step) << 1;
                len6 = sum;
            }
        }

        tagF = new String(chars6, 0, len6);

        int seed7 = SecureRandomSource.randomInt();
        short key7 = (short) ((~seed7 | 0xffffb127) & (seed7 | 0x4ed8));
        int[] chars7 = new int[4];
        CharReader reader7 = new CharReader("");
        int len7 = 0;

        while (reader7.hasNext())
        {
            int c = reader7.nextChar();
            Transform t = Transform.select(c);
            int rotated = t.rotate(c);
            int value = key7 ^ len7;

            while (rotated != 0)
            {
                int sum = value ^ rotated;
                rotated = (rotated & value) << 1;
                value = sum;
            }

            chars7[len7] = t.mix(value);

            int step = 1;
            while (step != 0)
            {
                int sum = len7 ^ step;
                step = (len7 & step) << 1;
                len7 = sum;
            }
        }

        tagG = new String(chars7, 0, len7);

        int seed8 = SeedMixer.nextInt();
        short key8 = (short) (~seed8 & 0x299c | ~0x299c & seed8);
        int[] chars8 = new int[4];
        CharReader reader8 = new CharReader("");
        int len8 = 0;

        while (reader8.hasNext())
        {
            int c = reader8.nextChar();
            Transform t = Transform.select(c);
            int rotated = t.rotate(c);
            int offset = key8;
            int addend = len8;

            while (addend != 0)
            {
                int sum = offset ^ addend;
                addend = (addend & offset) << 1;
                offset = sum;
            }

            chars8[len8] = t.mix(rotated - offset);
            len8 = (len8 | 1) + (len8 & 1);
        }

        tagH = new String(chars8, 0, len8);

        int seed9 = SecureRandomSource.randomInt();
        short key9 = (short) (~seed9 & 0x6b7d | ~0x6b7d & seed9);
        int seed9b = SecureRandomSource.randomInt();
        short mixKey9 = (short) ((~seed9b | 0xffff9793) & (seed9b | 0x686c));
        int[] chars9 = new int[6];
        CharReader reader9 = new CharReader("");
        int len9 = 0;

        while (reader9.hasNext())
        {
            int c = reader9.nextChar();
            Transform t = Transform.select(c);
            int rotated = t.rotate(c);
            int offset = key9 + len9;
            chars9[len9] = a_2.x(offset & rotated, rotated | offset, mixKey9, t);
            len9 = (len9 | 1) + (len9 & 1);
        }

        tagI = new String(chars9, 0, len9);

        int seed10 = SecureRandomSource.randomInt();
        short key10 = (short) ((~seed10 | 0xfffff939) & (seed10 | 0x6c6));
        short factor10 = (short) (SecureRandomSource.randomInt() ^ 0x43bf);
        int[] chars10 = new int[4];
        CharReader reader10 = new CharReader("");
        int len10 = 0;

        while (reader10.hasNext())
        {
            int c = reader10.nextChar();
            Transform t = Transform.select(c);
            int rotated = t.rotate(c);
            int product = len10 * factor10;
            chars10[len10] = t.mix(rotated - (~product & key10 | ~key10 & product));
            len10++;
        }

        tagJ = new String(chars10, 0, len10);

        int seed11 = RandomSource.getSeedInt();
        short key11 = (short) (~seed11 & 0x3d08 | ~0x3d08 & seed11);
        short factor11 = (short) (RandomSource.getSeedInt() ^ 0x2a8c);
        int[] chars11 = new int[4];
        CharReader reader11 = new CharReader("");
        int len11 = 0;

        while (reader11.hasNext())
        {
            int c = reader11.nextChar();
            Transform t = Transform.select(c);
            int rotated = t.rotate(c);
            short[] table = KeyTable.table;
            int value = table[len11 % table.length] ^ len11 * factor11 + (key11 + key11);

            while (rotated != 0)
            {
                int sum = value ^ rotated;
                rotated = (rotated & value) << 1;
                value = sum;
            }

            chars11[len11] = t.mix(value);
            len11 = (len11 | 1) + (len11 & 1);
        }

        tagK = new String(chars11, 0, len11);

        int seed12 = RandomSource2.nextInt4();
        short key12 = (short) (~seed12 & ~0x34aa | 0x34aa & seed12);
        int[] chars12 = new int[6];
        CharReader reader12 = new CharReader("");
        int len12 = 0;

        while (reader12.hasNext())
        {
            int c = reader12.nextChar();
            Transform t = Transform.select(c);
            int rotated = t.rotate(c);
            int offset = key12 + key12;
            int addend = key12;

            while (addend != 0)
            {
                int sum = offset ^ addend;
                addend = (offset & addend) << 1;
                offset = sum;
            }

            int mask = (offset & len12) + (offset | len12);
            chars12[len12] = t.mix((mask & rotated) + (rotated | mask));
            len12 = (len12 | 1) + (len12 & 1);
        }

        tagL = new String(chars12, 0, len12);

        int seed13 = SeedGenerator.generate();
        short key13 = (short) ((~seed13 | 0xffffb20f) & (seed13 | 0x4df0));
        int seed13b = SeedGenerator.generate();
        short factor13 = (short) ((~seed13b | 0xffffe775) & (seed13b | 0x188a));
        int[] chars13 = new int[2];
        CharReader reader13 = new CharReader("");
        int len13 = 0;

        while (reader13.hasNext())
        {
            int c = reader13.nextChar();
            Transform t = Transform.select(c);
            int rotated = t.rotate(c);
            short[] table = KeyTable.table;
            short tableKey = table[len13 % table.length];
            int offset = len13 * factor13 + key13;
            chars13[len13] = t.mix(rotated - (~tableKey & offset | ~offset & tableKey));

            int step = 1;
            while (step != 0)
            {
                int sum = len13 ^ step;
                step = (len13 & step) << 1;
                len13 = sum;
            }
        }

        tagM = new String(chars13, 0, len13);

        short key14 = (short) (RandomSource.getSeedInt() ^ 0x78a9);
        int[] chars14 = new int[4];
        CharReader reader14 = new CharReader("");
        int len14 = 0;

        while (reader14.hasNext())
        {
            int c = reader14.nextChar();
            Transform t = Transform.select(c);
            int rotated = t.rotate(c);
            int value = key14;
            int addend = len14;

            while (addend != 0)
            {
                int sum = value ^ addend;
                addend = (addend & value) << 1;
                value = sum;
            }

            while (rotated != 0)
            {
                int sum = value ^ rotated;
                rotated = (rotated & value) << 1;
                value = sum;
            }

            chars14[len14] = t.mix(value);

            int step = 1;
            while (step != 0)
            {
                int sum = len14 ^ step;
                step = (len14 & step) << 1;
                len14 = sum;
            }
        }

        tagN = new String(chars14, 0, len14);

        int seed15 = SeedGenerator.generate();
        short key15 = (short) ((~seed15 | 0xffffb0e5) & (seed15 | 0x4f1a));
        short mixKey15 = (short) (SeedGenerator.generate() ^ 0x7787);
        int[] chars15 = new int[6];
        CharReader reader15 = new CharReader("");
        int len15 = 0;

        while (reader15.hasNext())
        {
            int c = reader15.nextChar();
            Transform t = Transform.select(c);
            chars15[len15] = a_2.D(key15 & len15, key15 | len15, t.rotate(c), mixKey15, t);
            len15++;
        }

        tagO = new String(chars15, 0, len15);

        int seed16 = RandomSource2.nextInt4();
        short key16 = (short) (~seed16 & ~0x38b8 | 0x38b8 & seed16);
        int[] chars16 = new int[6];
        CharReader reader16 = new CharReader("");
        int len16 = 0;

        while (reader16.hasNext())
        {
            int c = reader16.nextChar();
            Transform t = Transform.select(c);
            int rotated = t.rotate(c);
            int addend = key16;
            int offset = addend;

            while (addend != 0)
            {
                int sum = offset ^ addend;
                addend = (addend & offset) << 1;
                offset = sum;
            }

            int mask = (offset & len16) + (offset | len16);
            chars16[len16] = t.mix((mask & rotated) + (rotated | mask));
            len16 = (len16 | 1) + (len16 & 1);
        }

        tagP = new String(chars16, 0, len16);

        int seed17 = SecureRandomSource.randomInt();
        short key17 = (short) (~seed17 & 0x202 | ~0x202 & seed17);
        int seed17b = SecureRandomSource.randomInt();
        short factor17 = (short) ((~seed17b | 0xffffaacd) & (seed17b | 0x5532));
        int[] chars17 = new int[4];
        CharReader reader17 = new CharReader("");
        int len17 = 0;

        while (reader17.hasNext())
        {
            int c = reader17.nextChar();
            Transform t = Transform.select(c);
            int rotated = t.rotate(c);
            int mask = len17 * factor17 ^ key17;
            chars17[len17] = t.mix((mask & rotated) + (rotated | mask));

            int step = 1;
            while (step != 0)
            {
                int sum = len17 ^ step;
                step = (len17 & step) << 1;
                len17 = sum;
            }
        }

        tagQ = new String(chars17, 0, len17);

        tagR = CharDecoder.decode("", (short) (RandomSource2.nextInt4() ^ 0xffffe5a5));
        tagS = StringUnmasker.unmask("", (short) (HashSeed.getHashSeedInt() ^ 0xfffff75b));

        int seed20 = ConstantProvider.nextValue();
        short key20 = (short) ((~seed20 | 0xffffbc22) & (seed20 | 0x43dd));
        short mixKey20 = (short) (ConstantProvider.nextValue() ^ 0x1c66);
        int[] chars20 = new int[2];
        CharReader reader20 = new CharReader("");
        int len20 = 0;

        while (reader20.hasNext())
        {
            int c = reader20.nextChar();
            Transform t = Transform.select(c);
            int rotated = t.rotate(c);
            int offset = key20 + len20;
            chars20[len20] = a_2.C(offset & rotated, rotated | offset, mixKey20, t);
            len20 = (len20 | 1) + (len20 & 1);
        }

        tagT = new String(chars20, 0, len20);

        short key21 = (short) (RandomSource2.nextInt4() ^ 0xffffe8d4);
        int[] chars21 = new int[4];
        CharReader reader21 = new CharReader("");
        int len21 = 0;

        while (reader21.hasNext())
        {
            int c = reader21.nextChar();
            Transform t = Transform.select(c);
            int rotated = t.rotate(c);
            int offset = key21 + key21;
            int addend = len21;

            while (addend != 0)
            {
                int sum = offset ^ addend;
                addend = (offset & addend) << 1;
                offset = sum;
            }

            chars21[len21] = t.mix(rotated - offset);
            len21++;
        }

        tagU = new String(chars21, 0, len21);

        int seed22 = SeedGenerator.generate();
        short key22 = (short) ((~seed22 | 0xfffff9c7) & (seed22 | 0x638));
        int[] chars22 = new int[2];
        CharReader reader22 = new CharReader("");
        int len22 = 0;

        while (reader22.hasNext())
        {
            int c = reader22.nextChar();
            Transform t = Transform.select(c);
            chars22[len22] = t.mix(t.rotate(c) - (~len22 & key22 | ~key22 & len22));

            int step = 1;
            while (step != 0)
            {
                int sum = len22 ^ step;
                step = (len22 & step) << 1;
                len22 = sum;
            }
        }

        tagV = new String(chars22, 0, len22);
    }
}
