package orion.acquila.libra.net;

import com.pelriren.pelnelin.interfaces.CustomUpdateListener;
import com.pelriren.pelnelin.model.response.CustomUIResponse;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

import java.util.List;

public class TransactionDispatcher implements ResultListener {

    public TransactionDispatcher(ConfigInitializer processor, CustomUpdateListener uiListener, ResultCallback3 callback) {
        this.processor = processor;
        this.uiListener = uiListener;
        this.callback = callback;
    }


    final ConfigInitializer processor;
    final CustomUpdateListener uiListener;
    final ResultCallback3 callback;

    private static void notifyStarted(ResultCallback3 callback) {
        dispatchStatic(103244, callback);
    }
    public static void reportError(ResultCallback3 c,InternalErrorCodes errorCode,String errorMessage){
        dispatchStatic(12293, c, errorCode, errorMessage);
    }

    public static void reportProgress(ResultCallback3 c,int progress,int total,String t){
        dispatchStatic(34413, c, progress, total, t);
    }

    public static void notifyDone(ResultCallback3 c){
        dispatchStatic(87261, c);
    }

    public static ResponseHolder parseResponse(byte[] x){
        return (ResponseHolder) dispatchStatic(113073, new Object[]{x});
    }

    private static void reportErrorInternal(ResultCallback3 callback, InternalErrorCodes errorCode, String errorMessage) {
        dispatchStatic(46709, callback, errorCode, errorMessage);
    }

    private static void reportProgressInternal(ResultCallback3 resultCallback, int progress, int total, String t) {
        dispatchStatic(25815, resultCallback, progress, total, t);
    }

    // Routes a selector to the matching static operation.
    public static Object dispatchStatic(int signal, Object... args) {
        int route = signal % (SeedMixer.nextInt() ^ 0x3ab574e5);
        ResponseHolder holder = null;
        switch (route) {
            case 1:
                reportProgressInternal((ResultCallback3) args[0],(int) args[1],(int) args[2],(String) args[3]);
                break;
            case 2:
                notifyStarted((ResultCallback3) args[0]);
                break;
            case 3:
                reportErrorInternal((ResultCallback3) args[0],(InternalErrorCodes) args[1],(String) args[2]);
                break;
            case 5: {
                // Frame layout: 0x02, length (2 bytes), type, status, data, checksum (2 bytes), 0x03
                byte[] x = (byte[]) args[0];
                holder = new ResponseHolder();
                int len = (short) x.length;
                holder.setCode(0);
                if (8 <= len) {
                    int index = 0;
                    int lengthIdx;
                    while (true) {
                        lengthIdx = (char) (index + 1);
                        if (2 != x[index]) {
                            len = (short) (len - 1);
                            if (len > 0) {
                                index = lengthIdx;
                                continue;
                            }
                        }
                        break;
                    }
                    if (7 <= len) {
                        char dataLen = AcquirerInfo.toChar(x[lengthIdx], x[lengthIdx + 1]);
                        char dataStart = (char) (lengthIdx + 2);
                        if ((short) (len - 2) >= dataLen + 4) {
                            int endIdx = dataStart + dataLen;
                            if (3 == x[endIdx + 2]) {
                                char crcRecv = AcquirerInfo.toChar(x[endIdx], x[endIdx + 1]);
                                if (dataLen >= 2 && Crc16Util.crc16(x, dataStart, dataLen) == crcRecv) {
                                    int payloadLen = dataLen - 2;
                                    Constants[] types = Constants.values();
                                    CardScheme[] schemes = CardScheme.values();
                                    char statusIdx = (char) (dataStart + 1);
                                    int typeIdx = x[dataStart];
                                    int schemeIdx = x[statusIdx];
                                    if (typeIdx >= 0 && typeIdx < types.length
                                            && schemeIdx >= 0 && schemeIdx < schemes.length) {
                                        byte[] dv = new byte[payloadLen];
                                        holder.setPayload(types[typeIdx]);
                                        holder.setStatus(schemes[schemeIdx]);
                                        KernelStrings.copyRange(dv, x, (char) (statusIdx + 1), payloadLen);
                                        holder.setData(dv);
                                        holder.setCode(payloadLen);
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 6:
                ((ResultCallback3) args[0]).onCodedError((int) args[1],(int) args[2],(String) args[3]);
                break;
            case 7:
                ((ResultCallback3) args[0]).onError((InternalErrorCodes) args[1],(String) args[2]);
                break;
            case 8:
                ((ResultCallback3) args[0]).onSuccess(null, DefaultValues.UNCHANGED);
                break;
            default:
                return null;
        }
        return holder;
    }

    private Object handleEvent(int signal, Object... args) {
        int route = signal % (SeedMixer.nextInt() ^ 0x3ab574e5);
        switch (route) {
            case 101:
                final int progress = (int) args[0];
                final int total = (int) args[1];
                final String t = (String) args[2];
                ConfigInitializer.callPost(processor, new ShowErrorRunnable(callback,progress,total,t));
                break;
            case 1226:

                if(args[0] instanceof List<?>) {
                    for (Object singleUiResponse : (List<?>) args[0]) {
                        if (uiListener != null && singleUiResponse instanceof CustomUIResponse) {
                            uiListener.onUIUpdated((CustomUIResponse) singleUiResponse);
                        }
                    }
                }
                ConfigInitializer.callPost(processor, new TaskRunnable3(callback));
                break;

            case 71:
                final InternalErrorCodes errorCode = (InternalErrorCodes) args[0];
                final String errorMessage = (String) args[1];
                ConfigInitializer.callPost(processor, new ReportTask(callback,errorCode, errorMessage));
                break;

        }
        return null;
    }

    @Override
    public void onStatus(int statusCode,int arg1,String eventCode) {
        handleEvent(79986, statusCode, arg1, eventCode);
    }

    @Override
    public void onError(InternalErrorCodes errorCode, String errorMessage) {
        handleEvent(97162, errorCode, errorMessage);
    }

    @Override
    public void onSuccess2(Object data) {
        handleEvent(94630, data);
    }

    public Object dispatch(int signal, Object... args) {
        return handleEvent(signal, args);
    }
}
