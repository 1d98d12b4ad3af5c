/*
 * Runnable that reports a stored Throwable to a ResultCallback3 as error E100, with the
 * throwable's localized message. run forwards a fixed id to dispatchRun, which reports only when
 * that id's remainder against a seed-derived modulus is 991.
 */
package orion.acquila.libra.net;

import com.pelriren.pelnelin.utils.InternalErrorCodes;

public final class ErrorTask2 implements Runnable {

    public final ResultCallback3 callback;

    public final Throwable error;

    public ErrorTask2(ResultCallback3 callback, Throwable error) {
        this.callback = callback;
        this.error = error;
    }

    private Object dispatchRun(int id, Object... args) {
        if (id % (0x3ab574e5 ^ SeedMixer.nextInt()) != 991) {
            return null;
        }
        this.callback.onError(InternalErrorCodes.E100, this.error.getLocalizedMessage());
        return null;
    }

    /**
     * Returns null unchanged for null input; otherwise returns the canonical pooled instance of
     * the string.
     */
    public static String intern(String str) {
        return str != null ? str.intern() : str;
    }

    public Object dispatch(int id, Object... args) {
        return dispatchRun(id, args);
    }

    @Override
    public final void run() {
        dispatchRun(48922, new Object[0]);
    }
}
