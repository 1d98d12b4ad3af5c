package orion.acquila.libra.net;

import com.pelriren.pelnelin.utils.InternalErrorCodes;

/**
 * Forwards errors and status to the wrapped callback and, on success, hands
 * that callback to the controller.
 */
public class CallbackForwarder4 implements ResultListener {
    final ReportTask2 session;

    public CallbackForwarder4(ReportTask2 session) {
        this.session = session;
    }

    private Object dispatch(int opId, Object... args) {
        int key = opId % (SeedMixer.nextInt() ^ 0x3ab574e5);
        switch (key) {
            case 1226:
                session.controller.submitRequest(session.callback);
                break;
            case 71:
                session.callback.onError((InternalErrorCodes) args[0], (String) args[1]);
                break;
            case 101:
                session.callback.onStatus((int) args[0], (int) args[1], (String) args[2]);
                break;
            default: break;
        }
        return null;
    }

    public Object dispatchPublic(int opId, Object... args) { return dispatch(opId, args); }
    @Override
    public void onSuccess2(Object result) { dispatch(98317, result); }
    @Override
    public void onError(InternalErrorCodes errorCode, String message) { dispatch(106994, errorCode, message); }
    @Override
    public void onStatus(int statusType, int requestKey, String message) { dispatch(16078, statusType, requestKey, message); }
}
