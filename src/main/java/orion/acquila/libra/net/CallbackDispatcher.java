package orion.acquila.libra.net;

import com.pelriren.pelnelin.utils.InternalErrorCodes;

import java.util.List;
import java.util.Map;

public class CallbackDispatcher implements ResultListener {
    final ErrorRouter host;
    final ErrorCategory operation;
    final ResultListener listener;
    final List params;

    public CallbackDispatcher(ErrorRouter host, ErrorCategory operation, ResultListener listener, List params) { this.host = host;this.operation = operation;this.listener = listener;this.params = params; }

    private Object dispatch(int selector, Object... args) {
        switch (selector%(SeedMixer.nextInt()^0x3ab574e5)) {
            case 71: {
                InternalErrorCodes errorCode = (InternalErrorCodes)args[0];
                String message = (String)args[1];
                this.host.kind = ErrorKind.ERROR;
                listener.onError(errorCode, message);
                break;
            }
            case 101: {
                int first = (int)args[0];
                int second = (int)args[1];
                String message = (String)args[2];
                this.host.kind = ErrorKind.ERROR;
                listener.onStatus(first, second, message);
                break;
            }
            case 1226: {

            Object value = args[0];
            this.host.kind = ErrorKind.IDLE;
            // Re-issues the original request for the stored operation
            switch(this.operation) {
                case DATA:
                    RequestSender.getInstance().sendRequest((TransactionData)this.params.get(0), listener);
                    break;
                case SESSION:
                    ErrorRouter.getCallback(this.host).requestToken(listener);
                    break;
                case TRANSACTION:
                    TransactionManager.getInstance().sendTransaction((String)this.params.get(0), (TransactionType2)this.params.get(1), (String)this.params.get(2), (Map)this.params.get(3), listener);
                    break;
                case CARD:
                    ErrorRouter.getCallback(this.host).registerDeviceKey(listener);
                    break;
                case QUERY:
                    ErrorRouter.getCallback(this.host).sendReceipt((String)this.params.get(0), (String)this.params.get(1), listener);
                    break;
                case PAIR:
                    PelneLinController2.getSharedInstance().sendTransactionRequest((String)this.params.get(0), (String)this.params.get(1), listener);
                    break;
                case CLOSE:
                    ErrorRouter.getCallback(this.host).submitRequest(listener);
                    break;
                case LIST:
                    PelneLinController2.getSharedInstance().sendRequest((DataPacket)this.params.get(0), listener);
                    break;
                case SEND:
                    ErrorRouter.getCallback(this.host).logAndSend(this.params.get(0), (String)this.params.get(1), listener);
                    break;
                case CANCEL:
                    ErrorRouter.getCallback(this.host).submitRegistration((String)this.params.get(0), (String)this.params.get(1), listener);
            }

            break;

            }
        }
        return null;
    }

    @Override
    public void onError(InternalErrorCodes errorCode, String message) {
        dispatch(18506, errorCode, message);
    }

    public Object call(int selector,Object... args) {
        return dispatch(selector,args);
    }

    @Override
    public void onStatus(int first, int second, String message) {
        dispatch(99650, first, second, message);
    }

    @Override
    public void onSuccess2(Object value) {
        dispatch(31951, value);
    }
}
