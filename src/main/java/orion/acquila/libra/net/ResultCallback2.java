/*
 * Listener that passes each registration result to the gateway's callback by posting work to the
 * gateway's handler. Success sends onData with a null payload and SUCCESS, while errors and status
 * are wrapped in tasks built with this listener.
 */
package orion.acquila.libra.net;

import com.pelriren.pelnelin.utils.InternalErrorCodes;

/** The host certificate check during a registration: its last step, reported on the gateway's thread. */
public class ResultCallback2 implements ResultListener {
    final Gateway gateway;

    public ResultCallback2(Gateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public void onSuccess2(Object result) {
        // The lambda looks up the callback when the handler runs it, not when the result arrives.
        Gateway.postToHandler(gateway, () -> Gateway.getCallback(gateway).onData(null, CallbackTypes.SUCCESS));
    }

    @Override
    public void onError(InternalErrorCodes code, String message) {
        Gateway.postToHandler(gateway, new ErrorReportTask(this, code, message));
    }

    @Override
    public void onStatus(int status, int code, String message) {
        Gateway.postToHandler(gateway, new ResultNotifier(this, status, code, message));
    }

    /**
     * Calls onResult directly on the current thread, without posting.
     */
    public static void deliver(ResultCallback2 callback, int status, int code, String message) {
        Gateway.getCallback(callback.gateway).onResult(status, code, message);
    }

    public static void reportError(ResultCallback2 callback, InternalErrorCodes code, String message) {
        Gateway.getCallback(callback.gateway).onError(code, message);
    }
}
