package orion.acquila.libra.net;

public final class AsyncCallTask implements Runnable {

    public final ConfigInitializer source;
    public final ResultCallback3 target;

    public AsyncCallTask(ConfigInitializer target, ResultCallback3 source) {
        this.source = target;
        this.target = source;
    }

    private Object deliverResult(int i, Object... args) {
        if (i % (SeedMixer.nextInt() ^ 0x3ab574e5) != 991) {
            return null;
        }
        ConfigInitializer.callProcessCallback(source, target);
        return null;
    }


    public Object dispatch(int i, Object... args) {
        return deliverResult(i, args);
    }

    public final void run() {
        deliverResult(55067, new Object[0]);
    }
}
