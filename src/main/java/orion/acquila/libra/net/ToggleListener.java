/*
 * Turns a boolean callback into a report: onResult hands the flag to ResultReporter.sendReport
 * together with the reporter and FlagSink given at construction.
 */
package orion.acquila.libra.net;

public final class ToggleListener implements BooleanCallback {
    public final ResultReporter host;
    public final FlagSink settings;

    public ToggleListener(ResultReporter host, FlagSink settings) {
        this.host = host;
        this.settings = settings;
    }

    private Object dispatch(int ordinal, Object... args) {
        // Only remainder 87 of the SeedMixer-derived divisor sends the report. Every other ordinal
        // is ignored.
        if (ordinal % (SeedMixer.nextInt() ^ 0x3ab574e5) != 87) {
            return null;
        }
        final boolean checked = (boolean) args[0];
        ResultReporter.sendReport(this.host, this.settings, checked);
        return null;
    }

    public Object invoke(int ordinal, Object... args) {
        return dispatch(ordinal, args);
    }

    @Override
    public final void onResult(boolean checked) {
        dispatch(62766, checked);
    }
}
