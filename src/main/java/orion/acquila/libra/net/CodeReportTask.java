package orion.acquila.libra.net;

public final class CodeReportTask implements Runnable {
    public final ResultCallback3 handler;
    public final int kind;
    public final int code;
    public final String text;

    public CodeReportTask(ResultCallback3 handler, int kind, int code, String text) {
        this.handler = handler;
        this.kind = kind;
        this.code = code;
        this.text = text;
    }

    private Object runReport(int fi, Object... args) {
        switch (fi % (SeedMixer.nextInt() ^ 0x3AB574E5)) {
            case 991: {
                ErrorReporter.reportStatus(handler, kind, code, text);
                break;
            }
        }
        return null;
    }

    public Object dispatch(int fi, Object... args) {
        return runReport(fi, args);
    }

    @Override
    public final void run() {
        runReport(5907);
    }
}
