package orion.acquila.libra.net;

public class RefreshTask2 implements Runnable {
    final ContextInitializer context;

    public RefreshTask2(ContextInitializer context) { this.context = context; }

    private Object handle(int selector, Object... args) {
        // Only the selector that maps to 991 runs the task
        if (selector % (SelectorKey.value() ^ 0x3ab574e5) != 991) {
            return null;
        }
        context.executor.stop();
        return null;
    }

    public Object dispatch(int selector, Object... args) {
        return handle(selector, args);
    }

    @Override
    public void run() {
        handle(122662);
    }
}
