package corvus.dorado.volans.codec;

/**
 * One reply slot between the PIN service's messages and the client thread that waits for them:
 * offerBuffer fills it, awaitBuffer waits up to timeoutMillis for it, reset empties it.
 */
public final class ByteResultWaiter {
    public static long timeoutMillis = 30_000;
    private byte[] buffer;

    public synchronized void offerBuffer(byte[] data) {
        buffer = data;
        notifyAll();
    }

    /**
     * Returns null when nothing arrives within timeoutMillis.
     */
    public synchronized byte[] awaitBuffer() {
        long deadline = System.currentTimeMillis() + timeoutMillis;
        long left = timeoutMillis;
        while (buffer == null && left > 0) {
            try {
                wait(left);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
            left = deadline - System.currentTimeMillis();
        }
        return buffer;
    }

    public synchronized void reset() {
        buffer = null;
    }
}
