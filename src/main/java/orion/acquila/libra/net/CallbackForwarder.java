package orion.acquila.libra.net;

import com.pelriren.pelnelin.utils.InternalErrorCodes;

/**
 * {@link ResultListener} that forwards events to the callback of the owning
 * {@link ResponseTask}'s task, or drives the task's controller:
 *
 * <ul>
 *   <li>{@link #onSuccess2(Object)}: if the controller type is SUCCESS, forwards the controller data to
 *       {@code task.callback.onSuccess2()}; if RETRY, calls {@code controller.retry(listener, this, false)};
 *       if CANCEL, calls {@code controller.cancel(listener, this)}.</li>
 *   <li>{@link #onError(InternalErrorCodes, String)}: Forward error to {@code task.callback.onError(code, msg)}.</li>
 *   <li>{@link #onStatus(int, int, String)}: Forward status to {@code task.callback.onStatus(...)}.</li>
 * </ul>
 */
public class CallbackForwarder implements ResultListener {

    /** Owning ResponseTask instance; used to access the original callback and controller. */
    final ResponseTask owner;

    /**
     * Creates a forwarder that operates on the provided {@link ResponseTask}.
     *
     * @param task the parent ResponseTask
     */
    public CallbackForwarder(final ResponseTask task) {
        this.owner = task;
    }

    // ============================================================================================
    // SUCCESS:
    //   - If controller is SUCCESS → forward to task.callback.onSuccess2(data)
    //   - Else if RETRY → controller.retry(listener, this(CallbackForwarder), false)
    //   - Else if CANCEL → controller.cancel(listener, this(CallbackForwarder))
    // ============================================================================================
    @Override
    public void onSuccess2(Object out) {
        final ReportTask2 task2 = owner.request.state;

        if (BaseController.typeOf(task2.controller) == ControllerType.SUCCESS) {
            // Forward final success to the original callback
            task2.callback.onSuccess2(BaseController.getData(task2.controller));

        } else if (BaseController.typeOf(owner.request.state.controller) == ControllerType.RETRY) {
            // Ask controller to retry with forwarder as its listener proxy
            owner.request.state.controller.validateHostCertificates(owner.listener, this, false);

        } else if (BaseController.typeOf(owner.request.state.controller) == ControllerType.CANCEL) {
            // Ask controller to cancel and notify with forwarder as its listener proxy
            owner.request.state.controller.checkForUpdate(owner.listener, this);
        }
    }

    // ============================================================================================
    // ERROR:
    //   - Forward to original task.callback.onError(code, msg)
    // ============================================================================================
    @Override
    public void onError(InternalErrorCodes code, String errorMessage) {
        owner.request.state.callback.onError(code, errorMessage);
    }

    // ============================================================================================
    // STATUS:
    //   - Forward to original task.callback.onStatus(progress, maxProgress, msg)
    // ============================================================================================
    @Override
    public void onStatus(final int progress, final int maxProgress, final String message) {
        owner.request.state.callback.onStatus(progress, maxProgress, message);
    }
}
