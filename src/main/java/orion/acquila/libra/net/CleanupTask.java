/*
 * Wraps a CallbackForwarder2 so that running the task passes it to CallbackForwarder2.forward,
 * anywhere a Runnable is accepted.
 */
package orion.acquila.libra.net;

public final class CleanupTask implements Runnable {
    public final CallbackForwarder2 target;

    public CleanupTask(CallbackForwarder2 target) {
        this.target = target;
    }

    @Override
    public final void run() {
        CallbackForwarder2.forward(target);
    }
}
