package orion.acquila.libra.net;

import com.pelriren.pelnelin.utils.InternalErrorCodes;

/**
 * Forwards errors and status updates to the callback held by {@link Gateway}.
 */
public class ErrorForwarder implements ResultListener {

    /** Parent gateway that holds the callback reference. */
    final Gateway host;

    /**
     * @param host Gateway that owns the callback.
     */
    public ErrorForwarder(Gateway host) {
        this.host = host;
    }

    /** Posts a task to the gateway that reports completion. */
    @Override
    public void onSuccess2(Object result) {
        dispatch(86027, result);
    }

    /**
     * Passes an error/status combination directly to the callback.
     */
    private void postResult(int a, int b, String c) {
        dispatch(52852, a, b, c);
    }

    /**
     * Posts a task to the gateway that reports the error.
     *
     * @param errorCode error code
     * @param reason human readable reason
     */
    @Override
    public void onError(InternalErrorCodes errorCode, String reason) {
        dispatch(94704, errorCode, reason);
    }

    /**
     * Passes failure information directly to the callback.
     */
    private void postFailure(InternalErrorCodes a, String b) {
        dispatch(20899, a, b);
    }

    /**
     * Posts a task to the gateway that reports the status.
     */
    @Override
    public void onStatus(int a, int b, String c) {
        dispatch(12391, a, b, c);
    }

    private Object dispatch(int code, Object... args) {
        int state = code % (SeedMixer.nextInt() ^ 0x3AB574E5);
        switch (state) {
            case 5: { Gateway.getCallback(host).onResult((int)args[0], (int)args[1], (String)args[2]); return null; }
            case 6: { Gateway.getCallback(host).onError((InternalErrorCodes)args[0], (String)args[1]); return null; }
            case 7: { Gateway.getCallback(host).onData(null, CallbackTypes.COMPLETED); return null; }
            case 71: { Gateway.postToHandler(host, new ErrorReportTask4(this, (InternalErrorCodes)args[0], (String)args[1])); return null; }
            case 101: { Gateway.postToHandler(host, new DeferredCall(this, (int)args[0], (int)args[1], (String)args[2])); return null; }
            case 1226: { Object result = args[0]; Gateway.postToHandler(host, new CleanupTask3(this)); return null; }
            default: return null;
        }
    }

    public Object call(int code, Object... args) { return dispatch(code, args); }

    /** Forward successful completion to the callback.
     */
    private void postCompletion() {
        dispatch(73747);
    }

    public static Object dispatchStatic(int idx, Object... a) {
        int code = idx % (SeedMixer.nextInt() ^ 0x3AB574E5);
        switch(code) {
            case 1: { ((ErrorForwarder)a[0]).postFailure((InternalErrorCodes)a[1], (String)a[2]); return null; }
            case 2: { ((ErrorForwarder)a[0]).postResult((int)a[1], (int)a[2], (String)a[3]); return null; }
            case 3: { ((ErrorForwarder)a[0]).postCompletion(); return null; }
            default: return null;
        }
    }

    public static void reportResult(ErrorForwarder a, int b, int c, String d) { dispatchStatic(8605, a, b, c, d); }

    public static void reportFailure(ErrorForwarder a, InternalErrorCodes b, String c) { dispatchStatic(108153, a, b, c); }

    public static void reportCompletion(ErrorForwarder a) { dispatchStatic(92178, a); }
}
