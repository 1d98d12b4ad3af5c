package orion.acquila.libra.net;

import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

public class SuccessSubmitTask implements Runnable {

    final ApiResponseCallback callback;
    final AuthorizationData authorizationData;

    public SuccessSubmitTask(ApiResponseCallback apiResponseCallback, AuthorizationData authorizationData) {
        this.callback = apiResponseCallback;
        this.authorizationData = authorizationData;
    }

    // Entry points route through here; work is only done when the selector matches the seeded key
    private Object dispatchCall(int selector, Object... args) {
        if (selector % (SeedMixer.nextInt() ^ 0x3ab574e5) != 991) {
            return null;
        }
        try {
            ApiEnvironment currentEnv = ApiEnvironment.getEnvironment(callback.requestContext.context);

            // Create state object and save it
            TransactionState state = currentEnv.createTransactionState(
                    authorizationData.getAuthorizationDataKsn(),
                    authorizationData.getAuthorizationData()
            );

            TerminalBridge bridge = ApiEnvironment.getTerminalBridge(callback.requestContext.context);
            bridge.saveSettings(state);

            // Clear session only after successful save
            SecureInterceptor.sessionKey = null;

            callback.requestContext.listener.onSuccess2(null);

        } catch (Throwable e) {
            PelneLinLogger.logStackTrace(e, false);
            callback.requestContext.listener.onError(InternalErrorCodes.E100, e.getLocalizedMessage());
        }
        return null;
    }

    public Object dispatch(int selector, Object... args) {
        return dispatchCall(selector, args);
    }

    @Override
    public void run() {
        dispatchCall(32945);
    }
}
