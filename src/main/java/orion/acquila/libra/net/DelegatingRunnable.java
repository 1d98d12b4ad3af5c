/*
 * Adapts a Gateway to Runnable: running the task calls Gateway.startReadyCheck with the stored
 * gateway.
 */
package orion.acquila.libra.net;

public final class DelegatingRunnable implements Runnable {
    public final Gateway target;

    public DelegatingRunnable(Gateway target) {
        this.target = target;
    }

    @Override
    public final void run() {
        Gateway.startReadyCheck(target);
    }
}
