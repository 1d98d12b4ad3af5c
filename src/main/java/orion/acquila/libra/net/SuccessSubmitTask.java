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
            ApiEnvironment currentEnv = callback.handler.apiClient;

            // Create state object and save it
            TransactionState state = ApiEnvironment.sessionManagerOf(currentEnv).createKeyData(
                    authorizationData.getAuthorizationDataKsn(),
                    authorizationData.getAuthorizationData()
            );

            TerminalBridge bridge = ApiEnvironment.storeOf(currentEnv);
            bridge.saveSettings(state);

            // Clear session only after successful save
            SecureInterceptor.sessionKey = null;

            callback.handler.callback.onSuccess2(null);

        } catch (Throwable e) {
            PelneLinLogger.logStackTrace(e, false);
            callback.handler.callback.onError(InternalErrorCodes.E100, e.getLocalizedMessage());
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
