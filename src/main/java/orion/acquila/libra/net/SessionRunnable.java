/*
 * Signs the session and request text with the executor's cipher engine, stores the signature,
 * marks the environment initialized and reports success. Any failure is logged and reported as
 * E100 instead.
 */
package orion.acquila.libra.net;

import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

public class SessionRunnable implements Runnable {

    final ResponseCallback7 responseCallback;

    public SessionRunnable(ResponseCallback7 responseCallback) {
        this.responseCallback = responseCallback;
    }


    private Object execute(int op, Object... args) {
        int seed = SeedMixer.nextInt();
        // The body runs only when op modulo (seed XOR 0x3AB574E5) equals 991. run passes the fixed
        // op 0x1D0BF.
        if (op % (seed ^ 0x3AB574E5) != 991) return null;

        try {
            String payload = responseCallback.session.toString() + responseCallback.request.toString();

            // getBytes uses the platform default charset. setInitialized runs only after saveData
            // returns, so a failed save leaves the flag unchanged.
            ApiEnvironment.storeOf(responseCallback.executor).saveData(ApiEnvironment.cipherEngineOf(responseCallback.executor).sign(payload.getBytes()));
            ApiEnvironment.setInitialized(true);
            responseCallback.callbackHandler.onSuccess2(null);
        } catch (Throwable t) {
            PelneLinLogger.logStackTrace(t, false);
            responseCallback.callbackHandler.onError(InternalErrorCodes.E100, t.getLocalizedMessage());
        }
        return null;
    }


    public Object dispatch(int op, Object... args) { return execute(op, args); }

    @Override
    public void run() { execute(0x1D0BF); }
}
