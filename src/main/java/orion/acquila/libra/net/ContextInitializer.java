package orion.acquila.libra.net;

/** What the PIN app's key version check runs with: the PIN app manager, whether to wait, and its listener. */
public class ContextInitializer {
    final PinAppManager executor;
    final boolean delayed;
    final ErrorReporter2 listener;

    public ContextInitializer(PinAppManager manager, boolean delayed, ErrorReporter2 listener) {
        this.executor = manager;
        this.delayed = delayed;
        this.listener = listener;
    }
}
