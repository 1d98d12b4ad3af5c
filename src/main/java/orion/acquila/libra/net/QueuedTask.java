package orion.acquila.libra.net;

public final class QueuedTask implements Runnable {
    public final CallbackForwarder2 owner;
    public final int code;
    public final int level;
    public final String text;

    public QueuedTask(CallbackForwarder2 owner, int code, int level, String text) {
        this.owner = owner;
        this.code = code;
        this.level = level;
        this.text = text;
    }

    private Object runTask(int op, Object... args) {
        int tick = op % (SeedMixer.nextInt() ^ 0x3ab574e5);
        if (tick != 991) return null;
        CallbackForwarder2.relayMessage(this.owner, this.code, this.level, this.text);
        return null;
    }

    public Object dispatch(int i, Object... a) {
        return runTask(i, a);
    }

    @Override
    public final void run() {
        runTask(34174);
    }
}
