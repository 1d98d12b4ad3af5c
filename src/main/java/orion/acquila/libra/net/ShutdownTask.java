/*
 * Runnable that, when run, calls target.shutdown(), but only when its fixed selector reduces to
 * 991 under a run-time modulus; any other remainder does nothing.
 */
package orion.acquila.libra.net;

public final class ShutdownTask implements Runnable {
    public final Gateway target;

    public ShutdownTask(Gateway taskWorker) {
        this.target = taskWorker;
    }

    private Object dispatchShutdown(int selector, Object... args) {
        // dispatch lets callers try other selectors, but only a remainder of 991 reaches shutdown.
        if (selector % (SeedMixer.nextInt() ^ 0x3ab574e5) != 991) {
            return null;
        }
        this.target.shutdown();
        return null;
    }

    public Object dispatch(int selector, Object... args) {
        return dispatchShutdown(selector, args);
    }

    @Override
    public final void run() {
        dispatchShutdown(29258);
    }
}
