package orion.acquila.libra.net;

public final class ShowErrorRunnable implements Runnable {
    public final ResultCallback3 callback;
    public final int errorCode;
    public final String message;
    public final int subCode;

    public ShowErrorRunnable(ResultCallback3 resultCallback3, int i, int i2, String str) {
        this.callback = resultCallback3;
        this.errorCode = i;
        this.subCode = i2;
        this.message = str;
    }

    private Object handle(int i, Object... objArr) {
        if (i % (DispatchKey.value() ^ 0x3ab574e5) != 991) {
            return null;
        }
        TransactionDispatcher.reportProgress(this.callback, this.errorCode, this.subCode, this.message);
        return null;
    }

    public Object dispatch(int i, Object... objArr) {
        return handle(i, objArr);
    }

    @Override // java.lang.Runnable
    public final void run() {
        handle(68586, new Object[0]);
    }
}
