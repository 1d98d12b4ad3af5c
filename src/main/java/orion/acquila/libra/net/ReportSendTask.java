package orion.acquila.libra.net;

public final class ReportSendTask implements Runnable {
    public static int registryIndex = 274;
    public static PinAppManager manager;
    public final ReportSender sender;
    public final int attemptId;
    public final int flags;
    public final String payload;

    public ReportSendTask(ReportSender sender, int referenceCode, int flags, String payload) {
        this.sender = sender;
        this.attemptId = referenceCode;
        this.flags = flags;
        this.payload = payload;
    }

    private Object dispatch(int flowKey, Object... args) {
        if (flowKey % (DispatchKey.value() ^ 0x3ab574e5) != 991) {
            return null;
        }
        ReportSender.staticOnStatus(sender, this.attemptId, this.flags, this.payload);
        return null;
    }

    public Object execute(int flowKey, Object... args) {
        return dispatch(flowKey, args);
    }

    @Override
    public final void run() {
        this.dispatch(112830);
    }
}
