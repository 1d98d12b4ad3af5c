package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

public final class KernelStrings implements Runnable {
    public final ResultCallback3 context;

    public KernelStrings(ResultCallback3 context) {
        this.context = context;
    }

    private Object registerContext(int action, Object... params) {
        if (action % (SeedMixer.nextInt() ^ 0x3ab574e5) != 991) {
            return null;
        }
        ErrorReporter.notifyComplete(context);
        return null;
    }

    public Object dispatch(int action, Object... params) {
        return registerContext(action, params);
    }

    @Override
    public final void run() {
        registerContext(66128);
    }

    public static String labelOne;

    public static String labelTwo;

    public static String labelThree;

    public static String labelFour;

    public static String labelFive;

    public static String labelSix;

    public static String labelSeven;

    static {
        labelSeven = "";
        labelSix = "";
        labelFive = "";
        labelFour = "";
        labelThree = "";
        labelTwo = "";
        labelOne = "";

        {
            int keySeed = SeedProvider.intSeed();
            short result = (short) ((~keySeed | 0xffff8486) & (keySeed | 0x7b79));
            int[] codes = new int[14];
            CharReader characters = new CharReader("");
            int i = 0;
            while (characters.hasNext()) {
                int c = characters.nextChar();
                Transform transform = Transform.select(c);
                int code = transform.code(c);
                short[] table = KeyTable.table;
                short tableKey = table[i % table.length];

                int offset = (result & i) + (result | i);
                codes[i] = transform.invoke(code - (~tableKey & offset | ~offset & tableKey));
                i = ((i | 1) + (i & 1));
            }
            String name = new String(codes, 0, i);
            labelOne = name;
        }

        {
            int min = SecureRandomSource.randomInt();
            short key = (short) ((~min | 0xffffd6b9) & (min | 0x2946));
            int max = SecureRandomSource.randomInt();
            short order2 = (short) ((~max | 0xffff90e7) & (max | 0x6f18));
            int[] codes = new int[13];
            CharReader characters = new CharReader("");
            int i = 0;
            while (characters.hasNext()) {
                int c = characters.nextChar();
                Transform transform = Transform.select(c);
                int code = transform.code(c);

                int offset0 = key;
                int offset = i;
                while (offset != 0) {
                    int sum = offset0 ^ offset;
                    offset = (offset & offset0) << 1;
                    offset0 = sum;
                }

                codes[i] = a_2.i(code, offset0, order2, transform);
                i = ((i | 1) + (i & 1));
            }
            String name = new String(codes, 0, i);
            labelTwo = name;
        }

        {
            int min = Mt19937.nextInt();
            short key = (short) (~min & 0x6c56 | ~0x6c56 & min);
            int[] codes = new int[13];
            CharReader characters = new CharReader("");
            int i = 0;
            while (characters.hasNext()) {
                int c = characters.nextChar();
                Transform transform = Transform.select(c);
                int code = transform.code(c);

                int offset = ((key & (~i)) | ((~key) & i));
                while (code != 0) {
                    int sum = offset ^ code;
                    code = (code & offset) << 1;
                    offset = sum;
                }

                codes[i] = transform.invoke(offset);
                i = ((i | 1) + (i & 1));
            }
            String name = new String(codes, 0, i);
            labelThree = name;
        }

        {
            short key = (short) (OffsetProvider.offsetValue() ^ 0x5d97);
            int[] codes = new int[3];
            CharReader characters = new CharReader("");
            int i = 0;
            while (characters.hasNext()) {
                int c = characters.nextChar();
                Transform transform = Transform.select(c);

                codes[i] = a_2.A(key & i, key | i, transform.code(c), transform);
                i++;
            }
            String name = new String(codes, 0, i);
            labelFour = name;
        }

        {
            int keySeed = RandomSource2.nextInt4();
            short keySeedS = (short) ((~keySeed | 0x32a6) & (keySeed | 0xffffcd59));
            int min = RandomSource2.nextInt4();
            short orderS = (short) ((~min | 0x26df) & (min | 0xffffd920));
            int[] codes = new int[7];
            CharReader characters = new CharReader("");
            int i = 0;
            while (characters.hasNext()) {
                int c = characters.nextChar();
                Transform transform = Transform.select(c);
                int code = transform.code(c);

                int offset00 = (keySeedS & i) + (keySeedS | i);
                codes[i] = a_2.x(offset00 & code, code | offset00, orderS, transform);
                i = ((i | 1) + (i & 1));
            }
            String name = new String(codes, 0, i);
            labelFive = name;
        }

        {
            int min = Mt19937.nextInt();
            short keySeed = (short) (~min & 0x6ead | ~0x6ead & min);
            short order3 = (short) (Mt19937.nextInt() ^ 0x7a68);
            int[] codes = new int[13];
            CharReader characters = new CharReader("");
            int i = 0;
            while (characters.hasNext()) {
                int c = characters.nextChar();
                Transform transform = Transform.select(c);
                int code = transform.code(c);

                int offset0 = i * order3;
                codes[i] = transform.invoke(code - (~offset0 & keySeed | ~keySeed & offset0));
                int offset = 1;
                while (offset != 0) {
                    int sum = i ^ offset;
                    offset = (i & offset) << 1;
                    i = sum;
                }
            }
            String name = new String(codes, 0, i);
            labelSix = name;
        }

        {
            int keySeed = KeySlotTable.getHashSeedInt();
            short keySeedS = (short) ((~keySeed | 0x7637) & (keySeed | 0xffff89c8));
            short order2 = (short) (KeySlotTable.getHashSeedInt() ^ 0xffff95f3);
            int[] codes = new int[9];
            CharReader characters = new CharReader("");
            int i = 0;
            while (characters.hasNext()) {
                int c = characters.nextChar();
                Transform transform = Transform.select(c);
                int code0 = transform.code(c);
                short[] table = KeyTable.table;
                short tableKey = table[i % table.length];

                int offset0 = i * order2 + (keySeedS + keySeedS);
                int offset = ~tableKey & offset0 | ~offset0 & tableKey;
                codes[i] = transform.invoke((offset & code0) + (code0 | offset));
                i = ((i | 1) + (i & 1));
            }
            String name = new String(codes, 0, i);
            labelSeven = name;
        }
    }

    // Selector 3 copies a prefix, selector 4 copies starting at an offset in the source
    public static Object copyBytes(int action, Object... params) {
        int op = action % (SeedMixer.nextInt() ^ 0x3ab574e5);
        int i = 0;
        if (op != 3) {
            if (op != 4) {
                return null;
            }
            byte[] destination = (byte[]) params[0];
            byte[] source = (byte[]) params[1];
            int offset = (Integer) params[2];
            int length = (Integer) params[3];
            for (; i < length; i = (i | 1) + (i & 1)) {
                destination[i] = source[(i & offset) + (i | offset)];
            }
        } else {
            byte[] destination = (byte[]) params[0];
            byte[] source = (byte[]) params[1];
            int length = (Integer) params[2];
            while (i < length) {
                destination[i] = source[i];
                int step = 1;
                while (step != 0) {
                    int sum = i ^ step;
                    step = (step & i) << 1;
                    i = sum;
                }
            }
        }
        return null;
    }

    public static void copyPrefix(byte[] destination, byte[] source, int length) {
        copyBytes(72514, destination, source, length);
    }

    public static void copyRange(byte[] destination, byte[] source, int offset, int length) {
        copyBytes(20897, destination, source, offset, length);
    }
}
