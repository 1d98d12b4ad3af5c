package orion.acquila.libra.net;

import com.pelriren.pelnelin.utils.InternalErrorCodes;

public final class SneakyErrorTask implements Runnable
{
    public final ResultCallback3 handler;
    public final InternalErrorCodes errorCode;
    public final String message;

    public SneakyErrorTask(ResultCallback3 handler, InternalErrorCodes errorCode, String message) {
        this.handler = handler;
        this.errorCode = errorCode;
        this.message = message;
    }

    private Object dispatch2(int op, Object... args) {
        switch (op % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            case 991:
                ErrorReporter.reportError(this.handler, this.errorCode, this.message);
                return null;
        }
        return null;
    }

    public static void sneakyThrow(Throwable thrown) { SneakyErrorTask.sneakyThrow0(thrown); }

    public Object dispatch(int i, Object... args) { return dispatch2(i, args); }

    @Override
    public final void run() { dispatch2(84563, new Object[]{  }); }

    private static <E extends Throwable> void sneakyThrow0(Throwable thrown) throws E { throw (E) thrown; }
}
