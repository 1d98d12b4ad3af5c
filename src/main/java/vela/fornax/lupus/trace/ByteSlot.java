package vela.fornax.lupus.trace;

/**
 * The PIN app's reply slot: the messenger handler sets the bytes that the SDK sent, and the
 * service's caller waits for them up to timeoutMillis.
 */
public final class ByteSlot extends SharedState {
    public static long timeoutMillis = 30_000;
    private byte[] data;

    @Override
    public synchronized void setData(byte[] data) {
        this.data = data;
        notifyAll();
    }

    public synchronized void clear() {
        data = null;
    }

    /**
     * Returns null when nothing arrives within timeoutMillis.
     */
    public synchronized byte[] awaitData() {
        long deadline = System.currentTimeMillis() + timeoutMillis;
        long left = timeoutMillis;
        while (data == null && left > 0) {
            try {
                wait(left);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
            left = deadline - System.currentTimeMillis();
        }
        return data;
    }
}
