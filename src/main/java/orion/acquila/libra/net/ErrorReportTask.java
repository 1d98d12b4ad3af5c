package orion.acquila.libra.net;

import com.pelriren.pelnelin.utils.InternalErrorCodes;

public final class ErrorReportTask implements Runnable {
    public final ResultCallback2 request;
    public final InternalErrorCodes errorCode;
    public final String message;
    public final ReportSender sender;

    public ErrorReportTask(ResultCallback2 request, InternalErrorCodes errorCode, String message) {
        this.request = request;
        this.errorCode = errorCode;
        this.message = message;
        this.sender = null;
    }

    public ErrorReportTask(ReportSender sender, InternalErrorCodes errorCodes, String message) {
        this.request = null;
        this.sender = sender;
        this.errorCode = errorCodes;
        this.message = message;
    }

    private Object reportError(int fi, Object... args) {
        switch (fi % (SeedMixer.nextInt() ^ 0x3AB574E5)) {
            case 991: {
                if (sender != null) {
                    ReportSender.staticOnError(this.sender, this.errorCode, this.message);
                } else {
                    ResultCallback2.reportError(request, errorCode, message);
                }
                break;
            }
        }
        return null;
    }
    public Object dispatch(int fi, Object... args) {
        return reportError(fi, args);
    }

    @Override
    public final void run() {
        reportError(3449);
    }
}
