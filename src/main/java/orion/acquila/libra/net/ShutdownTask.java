package orion.acquila.libra.net;

public final class ShutdownTask implements Runnable {
    public final TaskWorker target;

    public ShutdownTask(TaskWorker taskWorker) {
        this.target = taskWorker;
    }

    private Object dispatchShutdown(int selector, Object... args) {
        if (selector % (SeedMixer.nextInt() ^ 0x3ab574e5) != 991) {
            return null;
        }
        TaskWorker.shutdown(this.target);
        return null;
    }

    public Object dispatch(int selector, Object... args) {
        return dispatchShutdown(selector, args);
    }

    @Override
    public final void run() {
        dispatchShutdown(29258);
    }
}
