package orion.acquila.libra.net;

public final class CallbackRunnable implements Runnable {
    public final Gateway target;

    public CallbackRunnable(Gateway gateway) {
        this.target = gateway;
    }

    private Object handle(int i, Object... objArr) {
        if (i % (DispatchKey.value() ^ 0x3ab574e5) != 991) {
            return null;
        }
        Gateway.deliverPinAppError(this.target);
        return null;
    }

    public Object dispatch(int i, Object... objArr) {
        return handle(i, objArr);
    }

    @Override // java.lang.Runnable
    public final void run() {
        handle(2220, new Object[0]);
    }
}
