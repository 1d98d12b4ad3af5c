/*
 * Runnable carrying a status, code and message, which it hands to ResultCallback2.deliver for the
 * stored callback when run. run goes through handle with a fixed code; delivery happens only on
 * the 991 remainder, and any other remainder does nothing.
 */
package orion.acquila.libra.net;

public final class ResultNotifier implements Runnable {
    public final ResultCallback2 callback;

    public final int status;

    public final int code;

    public final String message;

    public ResultNotifier(final ResultCallback2 callback, final int status, final int code, final String message) {
        this.callback = callback;
        this.status = status;
        this.code = code;
        this.message = message;
    }

    private Object handle(final int n, final Object... args) {
        switch (n % (SeedMixer.nextInt() ^ 0x3AB574E5)) {
            default: {
                return null;
            }
            case 991: {
                ResultCallback2.deliver(this.callback, this.status, this.code, this.message);
                return null;
            }
        }
    }

    public Object dispatch(final int n, final Object... args) {
        return this.handle(n, args);
    }

    @Override
    public final void run() {
        this.handle(46464, new Object[0]);
    }
}
