/*
 * Runs a Gateway's integrity check on a thread when the mode passes a SeedMixer-based gate, and
 * converts an int to big-endian bytes in a buffer whose size comes from ConstantProvider.
 */
package orion.acquila.libra.net;

import java.nio.ByteBuffer;

public final class WorkerRunnable implements Runnable {

    public final Gateway worker;

    public WorkerRunnable(Gateway worker) {
        this.worker = worker;
    }

    private Object runWorker(int mode, Object... payload) {
        // Proceeds only when the remainder is 0x3df, which is 991.
        if (mode % (SeedMixer.nextInt() ^ 0x3ab574e5) != 0x3df) {
            return null;
        } else {
            Gateway.startIntegrityCheck(worker);
            return null;
        }
    }

    public static byte[] intToBytes(int value) {
        // размер буфера вычисляется из значения генератора
        int seed = ConstantProvider.nextInt4();
        int left = ~seed | 0x1a31226d;
        int right = 0xe5cedd92 | seed;
        // The masks are complements, so the size is seed XOR 0xe5cedd92. It must be at least 4 for
        // putInt or the allocation or the write throws, and array() returns the whole backing
        // array, with zeros after the first four bytes.
        ByteBuffer buffer = ByteBuffer.allocate(left & right);
        buffer.putInt(value);
        byte[] array = buffer.array();

        return array;
    }

    public Object dispatch(int mode, Object... args) {
        return runWorker(mode, args);
    }

    @Override
    public final void run() {
        runWorker(84563);
    }

}
