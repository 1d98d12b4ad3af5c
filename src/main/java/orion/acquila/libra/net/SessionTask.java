package orion.acquila.libra.net;

/** Hands the PIN app session's callback to the PIN app manager on its executor. */
public class SessionTask implements Runnable {
    final PinAppManager manager;
    final ErrorReporter2 callback;
    final boolean await;

    public SessionTask(PinAppManager manager, ErrorReporter2 callback, boolean await) {
        this.manager = manager;
        this.callback = callback;
        this.await = await;
    }

    @Override
    public void run() {
        manager.attachSession(callback);
    }
}
