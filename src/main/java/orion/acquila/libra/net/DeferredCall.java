package orion.acquila.libra.net;

public final class DeferredCall implements Runnable {
    public final ErrorForwarder forwarder;
    public final int status;
    public final int subStatus;
    public final String message;

    private Object handle(int id, Object... args) {
        if (id % (SeedMixer.nextInt() ^ 0x3ab574e5) != 991) {
            return null;
        }
        ErrorForwarder.reportResult(forwarder, status, subStatus, message);
        return null;
    }

    public Object call(int id, Object... args) {
        return handle(id, args);
    }

    public DeferredCall(ErrorForwarder forwarder, int status, int subStatus, String message) {
        this.forwarder = forwarder;
        this.status = status;
        this.subStatus = subStatus;
        this.message = message;
    }

    @Override
    public final void run() {
        handle(90708);
    }
}
