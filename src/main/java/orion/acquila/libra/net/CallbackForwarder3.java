package orion.acquila.libra.net;

import com.pelriren.pelnelin.utils.InternalErrorCodes;

public class CallbackForwarder3 implements ErrorReporter2 {

    final PinAppManager outer;
    final ResultListener delegate;

    public CallbackForwarder3(PinAppManager outer, ResultListener delegate) {
        this.outer = outer;
        this.delegate = delegate;
    }

    // Selector routes: 71 forwards an error, 90 a result, 101 a status.
    private Object handle(int selector, Object... args) {
        int route = selector % (SeedMixer.nextInt() ^ 0x3ab574e5);
        if (route == 71) {
            InternalErrorCodes errorCode = (InternalErrorCodes) args[0];
            String message = (String) args[1];
            delegate.onError(errorCode, message);
        } else if (route == 90) {
            Object data = args[0];
            CardState status = (CardState) args[1];
            switch (status) {
                case READY:
                    PinAppManager.callSetVersion(outer, (String) data);
                    break;
                case SUCCESS:
                    PinAppManager.callHandleRequest(outer, (KeyBundle) data);
                    break;
                case PIN_SUCCESS:
                    delegate.onSuccess2(null);
                    break;
                default:
                    break;
            }
        } else if (route == 101) {
            int errorCode = (Integer) args[0];
            int errorSubCode = (Integer) args[1];
            String message = (String) args[2];
            delegate.onStatus(errorCode, errorSubCode, message);
        }
        return null;
    }

    public Object dispatch(int selector, Object... args) {
        return handle(selector, args);
    }

    @Override
    public void onResult(Object data, CardState status) {
        handle(34502, data, status);
    }

    @Override
    public void onFailure(int errorCode, int errorSubCode, String message) {
        handle(50490, errorCode, errorSubCode, message);
    }

    @Override
    public void onError(InternalErrorCodes errorCode, String message) {
        handle(71, errorCode, message);
    }

}
