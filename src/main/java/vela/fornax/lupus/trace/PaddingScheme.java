package vela.fornax.lupus.trace;

import androidx.exifinterface.media.a_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public class PaddingScheme implements ByteProcessor {

    public static final int MIN_BLOCK_SIZE = 0x02;

    public static final int MAX_BLOCK_SIZE = 0xff;

    public static void checkBlockSize(int blockSize) {
        if (blockSize > MAX_BLOCK_SIZE || blockSize < MIN_BLOCK_SIZE) {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public int computeChecksum(byte[] data) {
        final int lastByte = (int) data[data.length - 1];
        final int paddingIndex = -(lastByte | 0xff) + 0xff + lastByte;

        for (int i = 1; i < paddingIndex; i++) {
            if (data[(data.length - 1) - i] != lastByte) {
                throw new IllegalArgumentException();
            }
        }

        return (data.length - paddingIndex);
    }

    @Override
    public byte[] transform(byte[] data) throws Throwable {
        /* decode the class that computes the unpadded length */
        final short classKey = (short) (WorkerMask.value() ^ 0xffffd596);
        final int[] classChars = new int[23];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            classChars[length] = codec.fromOrdinal(codec.toOrdinal(codePoint) - (classKey + classKey + length));
            length++;
        }
        final Method transform = a_2.k(classChars, 0, length).getMethod(TokenCipher.decode("", (short) (FrameMask.value() ^ 0x6cbb)), byte[].class);
        final int paddingIndex;
        try {
            transform.setAccessible(true);
            paddingIndex = (int) transform.invoke(this, (Object) data);
        } catch (InvocationTargetException ite) {
            throw ite.getCause();
        }
        return Arrays.copyOf(data, paddingIndex);
    }

    @Override
    public byte[] transformRange(byte[] data, int startIndex, int blockSize) throws Throwable {

        final int seedMask = WorkerMask.value() ^ 0x35bf32c3;
        final int stepMask = InstanceMask.value() ^ 0x44abca39;
        final short seed = (short) (seedMask ^ RuntimeMask.value());
        final short step = (short) (stepMask ^ RuntimeMask.value());
        /* decode the class that validates the block size */
        final int[] classChars = new int[23];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            short[] table = KeyTable.values;
            classChars[length] = codec.fromOrdinal(codec.toOrdinal(codePoint) + (table[length % table.length] ^ (length * step + seed + seed)));
            length++;
        }
        final Class<?> checkerClass = a_2.k(classChars, 0, length);


        byte[] right = data;
        final int nameMask = ProcessMask.value() ^ 0xc09b5ab6;
        final int nameKey = WorkerMask.value();
        final int nameStep = WorkerMask.value();
        final Method transform = checkerClass.getDeclaredMethod(SymbolCipher.decodeWithKeys("", (short) (nameMask ^ nameKey),
                (short) (nameStep ^ 0xffffe432)), new Class[]{int.class});
        try {
            transform.setAccessible(true);

            transform.invoke(null, new Object[]{blockSize});
        } catch (InvocationTargetException ite) {
            throw ite.getCause();
        }

        final int paddingValue = blockSize - startIndex % blockSize;

        if (data.length != startIndex + paddingValue) {

            right = Arrays.copyOf(data, startIndex + paddingValue);
        }

        Arrays.fill(right, startIndex, right.length, (byte) paddingValue);

        return right;
    }

}
