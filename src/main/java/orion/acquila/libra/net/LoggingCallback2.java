/*
 * Wraps the attestation's nonce and token in an AttestationInfo stored on the gateway, then posts
 * a FINISH event with null data to the gateway's callback; error codes and internal errors go to
 * the same handler as SendTask and DeferredCall2.
 */
package orion.acquila.libra.net;

import com.pelriren.pelnelin.utils.InternalErrorCodes;

/**
 * The device attestation during a registration: the nonce and token it gave become the
 * registration's attestation, and the registration goes on with them.
 */
public class LoggingCallback2 implements ResultListener2 {
    final Gateway gateway;

    public LoggingCallback2(Gateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public void onResult(String nonce, String token) {
        AttestationInfo attestation = new AttestationInfo();
        attestation.setAttestationNonce(nonce);
        attestation.setJwt(token);
        // The attestation is stored before the post, so it is already on the gateway when the
        // callback sees FINISH.
        Gateway.setAttestation(gateway, attestation);
        Gateway.postToHandler(gateway, () -> Gateway.getCallback(gateway).onData(null, CallbackTypes.FINISH));
    }

    @Override
    public void onErrorCode(int error, int subcode, String message) {
        Gateway.postToHandler(gateway, new SendTask(this, error, subcode, message));
    }

    @Override
    public void onInternalError(InternalErrorCodes code, String reason) {
        Gateway.postToHandler(gateway, new DeferredCall2(this, code, reason));
    }

    /**
     * Calls the gateway's callback directly, with no handler hop, so it runs on the calling
     * thread.
     */
    public static void send(LoggingCallback2 callback, int error, int subcode, String message) {
        Gateway.getCallback(callback.gateway).onResult(error, subcode, message);
    }

    public static void report(LoggingCallback2 callback, InternalErrorCodes code, String message) {
        Gateway.getCallback(callback.gateway).onError(code, message);
    }
}
