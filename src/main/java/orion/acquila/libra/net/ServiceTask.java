package orion.acquila.libra.net;

/**
 * Runnable that passes its {@link ResultCallback3} to {@link ErrorHandler#reportNoInternet}.
 *
 * <p>Usage pattern:
 * <pre>
 * Runnable r = new ServiceTask(requestContext);
 * handler.post(r);
 * </pre>
 */
public final class ServiceTask implements Runnable {

    public final ResultCallback3 target;

    public ServiceTask(final ResultCallback3 target) {
        this.target = target;
    }

    @Override
    public final void run() {
        ErrorHandler.reportNoInternet(this.target);
    }
}
