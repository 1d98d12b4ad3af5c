package orion.acquila.libra.net;

import com.pelriren.pelnelin.utils.InternalErrorCodes;

/** The PIN app's answer during a registration: each result goes to the registration's callback on the gateway's thread. */
public class CallbackForwarder2 implements ResultListener {
    /** Length of the last text the obfuscator's opaque code measured. */
    private static int recordedLength;

    final Gateway gateway;

    public CallbackForwarder2(Gateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public void onSuccess2(Object result) {
        Gateway.postToHandler(gateway, new CleanupTask(this));
    }

    @Override
    public void onError(InternalErrorCodes code, String message) {
        Gateway.postToHandler(gateway, new ErrorTask(this, code, message));
    }

    @Override
    public void onStatus(int code, int level, String text) {
        Gateway.postToHandler(gateway, new QueuedTask(this, code, level, text));
    }

    /** The PIN app is ready: the registration starts its next step. */
    public static void forward(CallbackForwarder2 forwarder) {
        Gateway.getCallback(forwarder.gateway).onData(null, CallbackTypes.START);
    }

    public static void relayError(CallbackForwarder2 forwarder, InternalErrorCodes code, String detail) {
        Gateway.getCallback(forwarder.gateway).onError(code, detail);
    }

    public static void relayMessage(CallbackForwarder2 forwarder, int code, int level, String text) {
        Gateway.getCallback(forwarder.gateway).onResult(code, level, text);
    }

    public static void recordLength(String text) {
        recordedLength = text == null ? 0 : text.length();
    }
}
