package orion.acquila.libra.net;

public final class BytesConcatenator implements Runnable {

    public final Gateway worker;


    public BytesConcatenator(Gateway worker) {
        this.worker = worker;
    }

    private Object executeWork(int selector, Object... args) {
        if (selector % (SeedMixer.nextInt() ^ 0x3ab574e5) != 991) return null;
        Gateway.startConfigLoad(this.worker);
        return null;
    }

    public static Object concatImpl(int selector, Object... args) {
        if (selector % (SeedMixer.nextInt() ^ 0x3ab574e5) != 2) return null;
        byte[] array1 = (byte[]) args[0];
        byte[] array2 = (byte[]) args[1];
        byte size1 = (byte) array1.length;
        short size2 = (short) array2.length;
        // flag, one length byte, two length bytes and both payloads
        byte[] holder = new byte[size1 + 4 + size2];
        short index = 0;
        if (size1 == 0) {
            holder[index++] = 0;
        } else {
            holder[index++] = 1;
            holder[index++] = size1;
            ByteArrayUtil.copyBytes(holder, index, array1, size1);
            index += size1;
            holder[index++] = HighByteExtractor.highByte(size2);
            holder[index++] = ByteArrayUtil.toByte(size2);
            if (size2 > 0) {
                ByteArrayUtil.copyBytes(holder, index, array2, size2);
                index += size2;
            }
        }
        byte[] output = new byte[index];
        KernelStrings.copyPrefix(output, holder, index);
        return output;
    }

    @Override
    public final void run() {
        executeWork(23113);
    }

    public Object invokeWork(int selector, Object... args) { return executeWork(selector,args); }



    public static byte[] concat(byte[] array1, byte[] array2) {
        return (byte[]) concatImpl(76200,array1,array2);
    }
}
