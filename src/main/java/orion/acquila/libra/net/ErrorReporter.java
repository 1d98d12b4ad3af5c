package orion.acquila.libra.net;

import com.pelriren.pelnelin.utils.InternalErrorCodes;

public class ErrorReporter implements ResultListener {
    final ConfigInitializer session;
    final ResultCallback3 callback;

    public ErrorReporter(ConfigInitializer configInitializer, ResultCallback3 resultCallback3) {
        this.session = configInitializer;
        this.callback = resultCallback3;
    }

    private static void completeInternal(ResultCallback3 resultCallback3) {
        handleStatic(20901, resultCallback3);
    }

    public static void reportError(ResultCallback3 resultCallback3, InternalErrorCodes internalErrorCodes, String str) {
        handleStatic(89718, resultCallback3, internalErrorCodes, str);
    }

    private Object handle(int i, Object... objArr) {
        int operation = i % (DispatchKey.value() ^ 0x3ab574e5);
        if (operation != 71) {
            if (operation != 101) {
                if (operation != 1226) {
                    return null;
                }
                Object obj = objArr[0];
                ConfigInitializer configInitializer = this.session;
                ResultCallback3 resultCallback3 = this.callback;
                ConfigInitializer.callPost(configInitializer, new KernelStrings(resultCallback3));
            } else {
                int intValue = ((Integer) objArr[0]).intValue();
                int intValue2 = ((Integer) objArr[1]).intValue();
                String str2 = (String) objArr[2];
                ConfigInitializer configInitializer2 = this.session;
                ResultCallback3 resultCallback32 = this.callback;
                ConfigInitializer.callPost(configInitializer2, new ScheduledTask2(resultCallback32, intValue, intValue2, str2));
            }
        } else {
            InternalErrorCodes internalErrorCodes = (InternalErrorCodes) objArr[0];
            String str3 = (String) objArr[1];
            ConfigInitializer configInitializer3 = this.session;
            ResultCallback3 resultCallback33 = this.callback;
            ConfigInitializer.callPost(configInitializer3, new SneakyErrorTask(resultCallback33, internalErrorCodes, str3));
        }
        return null;
    }

    private static void reportErrorInternal(ResultCallback3 resultCallback3, InternalErrorCodes internalErrorCodes, String str) {
        handleStatic(98327, resultCallback3, internalErrorCodes, str);
    }

    public static void notifyComplete(ResultCallback3 resultCallback3) {
        handleStatic(98323, resultCallback3);
    }

    public static Object handleStatic(int i, Object... objArr) {
        int operation = i % (DispatchKey.value() ^ 0x3ab574e5);
        if (operation != 1) {
            if (operation != 2) {
                if (operation != 3) {
                    if (operation != 6) {
                        if (operation != 7) {
                            if (operation != 8) {
                                return null;
                            }
                            ((ResultCallback3) objArr[0]).onSuccess(null, DefaultValues.UPDATED);
                        } else {
                            ((ResultCallback3) objArr[0]).onError((InternalErrorCodes) objArr[1], (String) objArr[2]);
                        }
                    } else {
                        ((ResultCallback3) objArr[0]).onCodedError(((Integer) objArr[1]).intValue(), ((Integer) objArr[2]).intValue(), (String) objArr[3]);
                    }
                } else {
                    completeInternal((ResultCallback3) objArr[0]);
                }
            } else {
                reportStatusInternal((ResultCallback3) objArr[0], ((Integer) objArr[1]).intValue(), ((Integer) objArr[2]).intValue(), (String) objArr[3]);
            }
        } else {
            reportErrorInternal((ResultCallback3) objArr[0], (InternalErrorCodes) objArr[1], (String) objArr[2]);
        }
        return null;
    }

    public static void reportStatus(ResultCallback3 resultCallback3, int i, int i2, String str) {
        handleStatic(20895, resultCallback3, Integer.valueOf(i), Integer.valueOf(i2), str);
    }

    private static void reportStatusInternal(ResultCallback3 resultCallback3, int i, int i2, String str) {
        handleStatic(46708, resultCallback3, Integer.valueOf(i), Integer.valueOf(i2), str);
    }

    @Override // orion.acquila.libra.net.ResultListener
    public void onError(InternalErrorCodes internalErrorCodes, String str) {
        handle(32025, internalErrorCodes, str);
    }

    public Object dispatch(int i, Object... objArr) {
        return handle(i, objArr);
    }

    @Override // orion.acquila.libra.net.ResultListener
    public void onStatus(int i, int i2, String str) {
        handle(20994, Integer.valueOf(i), Integer.valueOf(i2), str);
    }

    @Override // orion.acquila.libra.net.ResultListener
    public void onSuccess2(Object obj) {
        handle(99546, obj);
    }
}
