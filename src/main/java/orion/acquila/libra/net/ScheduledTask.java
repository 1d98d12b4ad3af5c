/*
 * Runnable whose run goes through dispatch, whose only case passes the stored ConfigInitializer
 * and ResultCallback3 to ConfigInitializer.callStartTask; any other opcode remainder does nothing.
 */
package orion.acquila.libra.net;

public final class ScheduledTask implements Runnable {
    public final ConfigInitializer processor;

    public final ResultCallback3 task;

    public ScheduledTask(ConfigInitializer processor, ResultCallback3 task) {
        this.processor = processor;
        this.task = task;
    }


    public Object invoke(int op, Object... args) {
        return dispatch(op, args);
    }

    @Override
    public final void run() {
        dispatch(120204);
    }

    private Object dispatch(int op, Object... args) {
        switch (op % (OpcodeKey.get() ^ 0x3ab574e5)) {
            case 991: { // run

                ConfigInitializer.callStartTask(processor, task);
                break;
            }

            default:
                return null;
        }

        return null;
    }

}
