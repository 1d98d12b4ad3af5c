package orion.acquila.libra.net;

/**
 * Runnable that passes its {@link RequestContext} to {@link ErrorHandler#reportNoInternet}.
 *
 * <p>Usage pattern:
 * <pre>
 * Runnable r = new ServiceTask(requestContext);
 * handler.post(r);
 * </pre>
 */
public final class ServiceTask implements Runnable {

    public final RequestContext target;

    public ServiceTask(final RequestContext target) {
        this.target = target;
    }

    @Override
    public final void run() {
        ErrorHandler.reportNoInternet(this.target);
    }
}
