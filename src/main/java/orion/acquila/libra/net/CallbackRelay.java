package orion.acquila.libra.net;

import com.pelriren.pelnelin.utils.InternalErrorCodes;

public class CallbackRelay implements ResultListener {
    final ResultHandler target;

    public CallbackRelay(ResultHandler delegate) {
        this.target = delegate;
    }

    private Object dispatch(int token, Object... args) {
        switch (token % (DispatchSeed.value() ^ 0x3ab574e5)) {
            case 71:
                target.reporter.onError((InternalErrorCodes) args[0], (String) args[1]);
                break;
            case 101:
                target.reporter.onFailure(((Integer) args[0]).intValue(), ((Integer) args[1]).intValue(), (String) args[2]);
                break;
            case 1226:
                Object result = args[0];
                PinAppManager manager = PinAppManager.getInstance();
                ResultHandler handler = target;
                manager.submitTransaction(handler.amount, handler.currency, handler);
                break;
        }
        return null;
    }

    @Override
    public void onError(InternalErrorCodes code, String message) {
        dispatch(24651, code, message);
    }

    public Object dispatchCall(int token, Object... args) {
        return dispatch(token, args);
    }

    @Override
    public void onStatus(int status, int progress, String message) {
        dispatch(62780, status, progress, message);
    }

    @Override
    public void onSuccess2(Object result) {
        dispatch(68821, result);
    }
}
