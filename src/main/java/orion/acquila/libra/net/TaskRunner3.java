package orion.acquila.libra.net;

/**
 * Gateway'i çalıştıran Runnable.
 */
public final class TaskRunner3 implements Runnable {

    public final Gateway task;

    public TaskRunner3(Gateway task) {
        this.task = task;
    }

    private Object runTask(int opcode, Object... args) {
        if (opcode % (DispatchKey.get() ^ 0x3ab574e5) == 991) {
            Gateway.startIntegrityCheck(task);
            return null;
        }
        return null;
    }

    public Object dispatch(int opcode, Object... args) {
        return this.runTask(opcode, args);

    }

    @Override
    public final void run() {
        this.runTask(0xabe6);

    }
}
