/*
 * Bridges a ResultListener2 to a ResultListener. Internal errors and status codes are forwarded to
 * the wrapped callback, while a result pair starts a secure-channel request. For that request it
 * builds a DeviceAttestation from the session manager, the device serial number and the current
 * environment's attestation key. It enqueues the request with an ApiResponseCallback wrapping this
 * handler, so the response comes back here.
 */
package orion.acquila.libra.net;

import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

public class RequestHandler implements ResultListener2 {
    final ApiEnvironment apiClient;
    final ResultListener callback;

    public RequestHandler(ApiEnvironment apiClient, ResultListener callback) {
        this.apiClient = apiClient;
        this.callback = callback;
    }

    private Object dispatch(int op, Object... args) {
        // The remainder of the operation under the SeedMixer-derived modulus picks the case.
        // Remainders 71, 94 and 101 are handled, and others return null.
        int opCode = op % (SeedMixer.nextInt() ^ 0x3ab574e5);
        switch (opCode) {
            case 71:
                InternalErrorCodes codes = (InternalErrorCodes) args[0];
                String message = (String) args[1];
                callback.onError(codes, message);
                return null;
            case 94:
                String input1 = (String) args[0];
                String input2 = (String) args[1];
                try {
                    DeviceAttestation attestation = new DeviceAttestation();
                    // The session manager turns the two result strings into the attestation data,
                    // and it also transforms the environment's attestation key into the
                    // fingerprint.
                    attestation.setAttestationData(ApiEnvironment.sessionManagerOf(apiClient).buildRequest(input1, input2));
                    attestation.setAuthenticationToken(DeviceInfo4.getInstance().getSerialNumber());
                    attestation.setDeviceFingerprint(ApiEnvironment.sessionManagerOf(apiClient).transformText(ApiEnvironment.current().getAttestationKey()));

                    ApiRequests.newSecureChannelCall(attestation).enqueue(new ApiResponseCallback(this));
                } catch (Throwable ex) {
                    PelneLinLogger.logStackTrace(ex, false);
                    callback.onError(InternalErrorCodes.E100, ex.getLocalizedMessage());
                }
                return null;
            case 101:
                // Arguments are read by position: the first two Integers become type and code, and
                // the third argument is the message.
                int type = (Integer) args[0];
                int code = (Integer) args[1];
                message = (String) args[2];
                callback.onStatus(type, code, message);
                return null;
            default:
                return null;
        }
    }

    @Override
    public void onInternalError(InternalErrorCodes code, String message) {
        dispatch(48002, code, message);
    }

    public Object invoke(int op, Object... args) {
        return dispatch(op, args);
    }

    @Override
    public void onResult(String secret, String attestation) {
        dispatch(16071, secret, attestation);
    }

    @Override
    public void onErrorCode(int progress, int total, String message) {
        dispatch(11162, progress, total, message);
    }
}
