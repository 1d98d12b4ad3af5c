package orion.acquila.libra.net;

public final class ServiceRunnable implements Runnable {
    public static RequestSender sharedSink;
    public final ResultCallback3 service;


    private Object runService(int opcode, Object... args) {
        if (opcode % (SeedMixer.nextInt() ^ 0x3ab574e5) != 991) {
            return null;
        }
        ErrorHandler.reportTimeout(this.service);
        return null;
    }

    public Object dispatch(int opcode, Object... args) {
        return runService(opcode, args);
    }

    @Override
    public final void run() {
        runService(94395);
    }

    public ServiceRunnable(ResultCallback3 service) {
        this.service = service;
    }
}
