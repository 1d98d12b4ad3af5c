package orion.acquila.libra.net;

import com.pelriren.pelnelin.utils.InternalErrorCodes;

public class ReportSender implements ResultListener {

    final Gateway worker;

    public ReportSender(Gateway worker) {
        this.worker = worker;
    }

    // Instance entry points route through here; the selector picks the action once the seeded key is applied
    private Object dispatchCall(int selector, Object... args) {
        int route = selector % (SeedMixer.nextInt() ^ 0x3ab574e5);
        if (route != 5) {
            if (route != 6) {
                if (route != 7) {
                    if (route != 71) {
                        if (route != 101) {
                            if (route != 1226) {
                                return null;
                            }
                            Object result = args[0];
                            Gateway.postToHandler(worker, () -> Gateway.getCallback(worker).onData(null, CallbackTypes.SUCCESS));
                        } else {
                            int statusId = (Integer) args[0];
                            int ptStatusId = (Integer) args[1];
                            String statusMessage = (String) args[2];
                            Gateway.postToHandler(worker, () -> Gateway.getCallback(worker).onResult(statusId, ptStatusId, statusMessage));
                        }
                    } else {
                        InternalErrorCodes internalError = (InternalErrorCodes) args[0];
                        String errorMessage = (String) args[1];
                        Gateway.postToHandler(worker, () -> Gateway.getCallback(worker).onError(internalError, errorMessage));
                    }
                } else {
                    Gateway.getCallback(worker).onData(null, CallbackTypes.SUCCESS);
                }
            } else {
                InternalErrorCodes internalError = (InternalErrorCodes) args[0];
                String errorMessage = (String) args[1];
                Gateway.getCallback(worker).onError(internalError, errorMessage);
            }
        } else {
            int statusId = (Integer) args[0];
            int ptStatusId = (Integer) args[1];
            String statusMessage = (String) args[2];
            Gateway.getCallback(worker).onResult(statusId, ptStatusId, statusMessage);
        }
        return null;
    }

    public static Object dispatchStatic(int selector, Object... args) {
        int route = selector % (SeedMixer.nextInt() ^ 0x3ab574e5);
        if (route != 1) {
            if (route != 2) {
                if (route != 3) {
                    return null;
                }
                ((ReportSender) args[0]).flush();
            } else {
                ((ReportSender) args[0]).reportStatus((Integer) args[1], (Integer) args[2], (String) args[3]);
            }
        } else {
            ((ReportSender) args[0]).reportError((InternalErrorCodes) args[1], (String) args[2]);
        }
        return null;
    }

    public Object dispatch(int selector, Object... args) {
        return dispatchCall(selector, args);
    }

    @Override
    public void onSuccess2(Object result) {
        dispatchCall(52844, result);
    }

    @Override
    public void onError(InternalErrorCodes internalError, String errorMessage) {
        dispatchCall(106994, internalError, errorMessage);
    }

    @Override
    public void onStatus(int statusId, int ptStatusId, String statusMessage) {
        dispatchCall(8704, statusId, ptStatusId, statusMessage);
    }

    private void reportError(InternalErrorCodes internalError, String errorMessage) {
        dispatchCall(97097, internalError, errorMessage);
    }

    private void reportStatus(int statusId, int ptStatusId, String statusMessage) {
        dispatchCall(117989, statusId, ptStatusId, statusMessage);
    }

    private void flush() {
        dispatchCall(63915);
    }

    public static void staticOnStatus(ReportSender sender, int statusId, int ptStatusId, String statusMessage) {
        dispatchStatic(15979, sender, statusId, ptStatusId, statusMessage);
    }

    public static void staticOnError(ReportSender sender, InternalErrorCodes error, String msg) {
        dispatchStatic(117985, sender, error, msg);
    }

    public static void staticFlush(ReportSender sender) {
        dispatchStatic(111842, sender);
    }
}
