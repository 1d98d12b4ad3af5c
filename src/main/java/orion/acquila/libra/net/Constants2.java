package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

public class Constants2 {
    public static final int byteSize = 8;
    public static final long cacheMaxAgeMillis = 14400000;
    public static final int halfByteSize = byteSize * 2;
    public static final int largeBlock = byteSize * 4;
    public static final int mediumBlock = byteSize * 6;
    public static final int smallBlock = byteSize;
    public static final int timeoutMillis = 10000;
    public static final int tripleByteSize = byteSize * 3;
    public static final String text1;
    public static final String text2;
    public static final String text3;
    public static final String text4;
    public static final String text5;
    public static final String text6;
    public static final String text7;
    public static final String text8;
    public static final String text9;
    public static final String text10;
    public static final String text11;
    public static final String text12;

    // Decodes the string constants.
    static {
        short key1 = (short) (DispatchKey.value() ^ 0x3ab5120a ^ MaskKey.value());
        short step1 = (short) (MaskKey.value() ^ 0x4ac9);
        int[] chars1 = new int[16];
        CodePointReader reader1 = new CodePointReader("");
        int length1 = 0;
        while (reader1.hasNext()) {
            int codePoint = reader1.next();
            GlyphMap map = GlyphMap.of(codePoint);
            int index = map.indexOf(codePoint);
            short[] shifts = KeyTable.shifts;
            chars1[length1] = map.charAt(index - (shifts[length1 % shifts.length] ^ length1 * step1 + key1));
            length1++;
        }
        text1 = new String(chars1, 0, length1);

        short key2 = (short) (XorKey.value() ^ 0x3fe6);
        int[] chars2 = new int[16];
        CodePointReader reader2 = new CodePointReader("");
        int length2 = 0;
        while (reader2.hasNext()) {
            int codePoint = reader2.next();
            GlyphMap map = GlyphMap.of(codePoint);
            chars2[length2] = map.charAt(a_2.v(key2, key2, key2, length2, map.indexOf(codePoint)));
            int carry = 1;
            while (carry != 0) {
                int sum = length2 ^ carry;
                carry = (length2 & carry) << 1;
                length2 = sum;
            }
        }
        text2 = new String(chars2, 0, length2);

        int mixed3 = XorKey.value() ^ 0xf4d24dac;
        int dispatchSeed3 = DispatchKey.value();
        short key3 = (short) (mixed3 & ~dispatchSeed3 | ~mixed3 & dispatchSeed3);
        int dispatchSeed3b = DispatchKey.value();
        short step3 = (short) (~dispatchSeed3b & 0x456c | ~0x456c & dispatchSeed3b);
        int[] chars3 = new int[29];
        CodePointReader reader3 = new CodePointReader("");
        int length3 = 0;
        while (reader3.hasNext()) {
            int codePoint = reader3.next();
            GlyphMap map = GlyphMap.of(codePoint);
            int index = map.indexOf(codePoint);
            short[] shifts = KeyTable.shifts;
            short shift = shifts[length3 % shifts.length];
            int offset = key3 + key3;
            int product = length3 * step3;
            while (product != 0) {
                int sum = offset ^ product;
                product = (offset & product) << 1;
                offset = sum;
            }
            int mask = (~shift | ~offset) & (shift | offset);
            while (index != 0) {
                int sum = mask ^ index;
                index = (index & mask) << 1;
                mask = sum;
            }
            chars3[length3] = map.charAt(mask);
            int carry = 1;
            while (carry != 0) {
                int sum = length3 ^ carry;
                carry = (length3 & carry) << 1;
                length3 = sum;
            }
        }
        text3 = new String(chars3, 0, length3);

        int offsetSeed4 = OffsetKey.value();
        int maskSeed4 = MaskKey.value();
        int mixed4 = ~maskSeed4 & 0x88715b8f | 0x778ea470 & maskSeed4;
        short key4 = (short) ((~offsetSeed4 | 0xae70924a) & (0x518f6db5 | offsetSeed4) ^ OffsetKey.value());
        int offsetSeed4b = OffsetKey.value();
        short step4 = (short) (mixed4 & ~offsetSeed4b | ~mixed4 & offsetSeed4b);
        int[] chars4 = new int[20];
        CodePointReader reader4 = new CodePointReader("");
        int length4 = 0;
        while (reader4.hasNext()) {
            int codePoint = reader4.next();
            GlyphMap map = GlyphMap.of(codePoint);
            int index = map.indexOf(codePoint);
            int product = length4 * step4;
            chars4[length4] = map.charAt(index - ((~product | ~key4) & (product | key4)));
            length4 = (length4 | 1) + (length4 & 1);
        }
        text4 = new String(chars4, 0, length4);

        int xorSeed5 = XorKey.value();
        int base5 = (~xorSeed5 | 0xb2dbb7a) & (0xf4d24485 | xorSeed5);
        int maskSeed5 = MaskKey.value();
        int mixed5 = ~maskSeed5 & 0x88717eff | 0x778e8100 & maskSeed5;
        int maskSeed5b = MaskKey.value();
        short key5 = (short) (base5 & ~maskSeed5b | ~base5 & maskSeed5b);
        int maskSeed5c = MaskKey.value();
        short step5 = (short) (mixed5 & ~maskSeed5c | ~mixed5 & maskSeed5c);
        int[] chars5 = new int[21];
        CodePointReader reader5 = new CodePointReader("");
        int length5 = 0;
        while (reader5.hasNext()) {
            int codePoint = reader5.next();
            GlyphMap map = GlyphMap.of(codePoint);
            int index = map.indexOf(codePoint);
            int offset = (key5 & length5) + (key5 | length5);
            chars5[length5] = a_2.x(offset & index, index | offset, step5, map);
            length5 = (length5 | 1) + (length5 & 1);
        }
        text5 = new String(chars5, 0, length5);

        int shiftSeed6 = ShiftKey.value();
        short key6 = (short) (~shiftSeed6 & ~0xd3a | 0xd3a & shiftSeed6);
        int[] chars6 = new int[17];
        CodePointReader reader6 = new CodePointReader("");
        int length6 = 0;
        while (reader6.hasNext()) {
            int codePoint = reader6.next();
            GlyphMap map = GlyphMap.of(codePoint);
            chars6[length6] = a_2.A(key6 & length6, key6 | length6, map.indexOf(codePoint), map);
            length6++;
        }
        text6 = new String(chars6, 0, length6);

        short key7 = (short) (XorKey.value() ^ 0xf4d22fb4 ^ BaseKey.value());
        int[] chars7 = new int[23];
        CodePointReader reader7 = new CodePointReader("");
        int length7 = 0;
        while (reader7.hasNext()) {
            int codePoint = reader7.next();
            GlyphMap map = GlyphMap.of(codePoint);
            int index = map.indexOf(codePoint);
            int total = key7 ^ length7;
            while (index != 0) {
                int sum = total ^ index;
                index = (index & total) << 1;
                total = sum;
            }
            chars7[length7] = map.charAt(total);
            length7++;
        }
        text7 = new String(chars7, 0, length7);

        int dispatchSeed8 = DispatchKey.value();
        int shiftSeed8 = ShiftKey.value();
        short key8 = (short) ((~dispatchSeed8 & 0x3ab54b78 | 0xc54ab487 & dispatchSeed8) ^ XorKey.value());
        short step8 = (short) ((~shiftSeed8 | 0x9074eaa) & (0xf6f8b155 | shiftSeed8) ^ XorKey.value());
        int[] chars8 = new int[25];
        CodePointReader reader8 = new CodePointReader("");
        int length8 = 0;
        while (reader8.hasNext()) {
            int codePoint = reader8.next();
            GlyphMap map = GlyphMap.of(codePoint);
            int index = map.indexOf(codePoint);
            int offset = key8;
            int position = length8;
            while (position != 0) {
                int sum = offset ^ position;
                position = (position & offset) << 1;
                offset = sum;
            }
            chars8[length8] = a_2.i(index, offset, step8, map);
            length8++;
        }
        text8 = new String(chars8, 0, length8);

        int dispatchSeed9 = DispatchKey.value();
        int mixed9 = ~dispatchSeed9 & 0x3ab502a7 | 0xc54afd58 & dispatchSeed9;
        int baseSeed9 = BaseKey.value();
        short key9 = (short) ((~mixed9 | ~baseSeed9) & (baseSeed9 | mixed9));
        int[] chars9 = new int[13];
        CodePointReader reader9 = new CodePointReader("");
        int length9 = 0;
        while (reader9.hasNext()) {
            int codePoint = reader9.next();
            GlyphMap map = GlyphMap.of(codePoint);
            int index = map.indexOf(codePoint);
            short[] shifts = KeyTable.shifts;
            short shift = shifts[length9 % shifts.length];
            int offset = key9 + length9;
            chars9[length9] = map.charAt(index - (~shift & offset | ~offset & shift));
            length9++;
        }
        text9 = new String(chars9, 0, length9);

        int offsetSeed10 = OffsetKey.value();
        text10 = StringDecoder.decode("",
                (short) ((~offsetSeed10 | 0xae70ed95) & (0x518f126a | offsetSeed10) ^ XorKey.value()));

        int saltSeed11 = SaltKey.value();
        short key11 = (short) ((~saltSeed11 | 0x3d71) & (saltSeed11 | 0xffffc28e));
        int[] chars11 = new int[12];
        CodePointReader reader11 = new CodePointReader("");
        int length11 = 0;
        while (reader11.hasNext()) {
            int codePoint = reader11.next();
            GlyphMap map = GlyphMap.of(codePoint);
            int index = map.indexOf(codePoint);
            int doubled = key11 + key11;
            chars11[length11] = a_2.A(doubled & length11, doubled | length11, index, map);
            length11 = (length11 | 1) + (length11 & 1);
        }
        text11 = new String(chars11, 0, length11);

        int dispatchSeed12 = DispatchKey.value();
        short key12 = (short) ((~dispatchSeed12 | 0xfffff8df) & (dispatchSeed12 | 0x720));
        int dispatchSeed12b = DispatchKey.value();
        short step12 = (short) ((~dispatchSeed12b | 0xffffa3de) & (dispatchSeed12b | 0x5c21));
        int[] chars12 = new int[18];
        CodePointReader reader12 = new CodePointReader("");
        int length12 = 0;
        while (reader12.hasNext()) {
            int codePoint = reader12.next();
            GlyphMap map = GlyphMap.of(codePoint);
            int total = (key12 & length12) + (key12 | length12) + map.indexOf(codePoint);
            int carry = step12;
            while (carry != 0) {
                int sum = total ^ carry;
                carry = (carry & total) << 1;
                total = sum;
            }
            chars12[length12] = map.charAt(total);
            length12++;
        }
        text12 = new String(chars12, 0, length12);
    }
}
