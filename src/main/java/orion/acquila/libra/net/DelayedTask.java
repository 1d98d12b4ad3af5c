package orion.acquila.libra.net;

/** The task that StartupLauncher2 posts to the main looper after its random delay. */
public final class DelayedTask implements Runnable {
    @Override
    public void run() {
        // Like the opaque code around it, the task counts its run and does nothing else.
        Counter.add(1);
    }

    /** Part of the obfuscator's opaque code: waits while its gate stays open. */
    public static void poll(int value) {
        Thread.yield();
    }
}
