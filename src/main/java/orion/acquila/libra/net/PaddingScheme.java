package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public class PaddingScheme implements ByteProcessor {

    @Override
    public byte[] processBlock(byte[] src, int offset, int blockSize) throws Throwable {
        int hash = KeySlotTable.getHashSeedInt();
        int k = hash ^ 0xf6f89205;
        int key = SecureRandomSource.randomInt();
        short secret = (short) ((k & (~key)) | ((~k) & key));

        int[] codes = new int[25];
        CharReader charReader = new CharReader("");
        int i = 0;
        while (charReader.hasNext()) {
            int chr = charReader.nextChar();
            Transform transform = Transform.select(chr);
            int code = transform.code(chr);

            int offset2 = secret;
            int offset3 = offset2;
            while (offset2 != 0) {
                int sum = offset3 ^ offset2;
                offset2 = (offset2 & offset3) << 1;
                offset3 = sum;
            }
            int offset4 = secret;
            while (offset4 != 0) {
                int sum = offset3 ^ offset4;
                offset4 = (offset4 & offset3) << 1;
                offset3 = sum;
            }
            int offset5 = i;
            while (offset5 != 0) {
                int sum = offset3 ^ offset5;
                offset5 = (offset5 & offset3) << 1;
                offset3 = sum;
            }

            codes[i] = transform.invoke(code - offset3);
            i = ((i | 1) + (i & 1));
        }

        Class<?> clazz = a_2.k(codes, 0, i);

        Class[] types = new Class[] {int.class};
        Object[] values = new Object[] {blockSize};

        int rnd = RandomSource2.nextInt4();
        int something0 = (~rnd | 0x1a31042e) & (0xe5cefbd1 | rnd);
        int index = Mt19937.nextInt();
        int index2 = Mt19937.nextInt();
        String name = ReflectionInvoker.decode("", (short) ((~index | 0xffff9c74) & (index | 0x638b)),
                (short) ((~something0 | ~index2) & (index2 | something0)));

        Method method = clazz.getDeclaredMethod(name, types);
        try {
            method.setAccessible(true);
            method.invoke(null, values);
        } catch (InvocationTargetException ite) {
            throw ite.getCause();
        }

        int size = blockSize - offset % blockSize;
        int length = (offset & size) + (offset | size);
        if (src.length != length) {
            src = Arrays.copyOf(src, length);
        }
        Arrays.fill(src, offset, src.length, (byte) size);
        return src;
    }

    @Override
    public int computeCheckValue(byte[] block) {
        int p = block.length;
        int q = -1;

        // p becomes block.length - 1
        while (q != 0) {
            int sum = p ^ q;
            q = (p & q) << 1;
            p = sum;
        }

        byte padd = block[p];

        int count = padd + 255 - (padd | 0xff);

        // Check padding
        for (int i = 1; i < count; i++) {
            if (block[block.length - 1 - i] != padd) {
                throw new IllegalArgumentException();
            }
        }

        return block.length - count;
    }

    @Override
    public byte[] processAll(byte[] src) throws Throwable {
        int hash = KeySlotTable.getHashSeedInt();
        int k = (~hash | 0x907405a) & (0xf6f8bfa5 | hash);
        int key = OffsetProvider.offsetValue();
        short secret = (short) ((k & (~key)) | ((~k) & key));

        int[] codes = new int[25];
        CharReader charReader = new CharReader("");
        int i = 0;
        while (charReader.hasNext()) {
            int chr = charReader.nextChar();
            Transform transform = Transform.select(chr);
            int code = transform.code(chr);

            int offset = secret + secret + i;
            while (code != 0) {
                int sum = offset ^ code;
                code = (code & offset) << 1;
                offset = sum;
            }

            codes[i] = transform.invoke(offset);
            i = ((i | 1) + (i & 1));
        }

        Class<?> clazz = a_2.k(codes, 0, i);

        Class[] types = new Class[] {byte[].class};
        Object[] values = new Object[] {src};

        String methodName = DatabaseLoader.decodeName("", (short) (SecureRandomSource.randomInt() ^ 0x2b78),
                (short) (SecureRandomSource.randomInt() ^ 0x3e41));

        Method method = clazz.getMethod(methodName, types);
        Object result;
        try {
            method.setAccessible(true);
            result = method.invoke(this, values);
        } catch (InvocationTargetException ite) {
            throw ite.getCause();
        }

        return Arrays.copyOf(src, ((Integer) result).intValue());
    }

}
