package orion.acquila.libra.net;

public final class SendTask implements Runnable {

    public final LoggingCallback2 sender;
    public final int requestId;
    public final int retryCount;
    public final String payload;

    public SendTask(LoggingCallback2 sender, int requestId, int retryCount, String payload) {
        this.sender = sender;
        this.requestId = requestId;
        this.retryCount = retryCount;
        this.payload = payload;
    }

    // Sends only when the selector matches the runtime key.
    private Object handle(int selector, Object... args) {
        if (selector % (DispatchKey.value() ^ 0x3ab574e5) != 991) {
            return null;
        }
        LoggingCallback2.send(sender, requestId, retryCount, payload);
        return null;
    }

    public Object dispatch(int selector, Object... args) {
        return handle(selector, args);
    }

    @Override
    public final void run() {
        handle(48922);
    }
}
