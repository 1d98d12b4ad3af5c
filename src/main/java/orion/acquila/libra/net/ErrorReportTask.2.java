package orion.acquila.libra.net;

import com.pelriren.pelnelin.utils.InternalErrorCodes;

public final class ErrorReportTask implements Runnable {

    public final ReportSender sender;
    public final InternalErrorCodes errorCodes;
    public final String message;

    public ErrorReportTask(ReportSender sender, InternalErrorCodes errorCodes, String message) {
        this.sender = sender;
        this.errorCodes = errorCodes;
        this.message = message;
    }

    @Override
    public final void run() {
        handle(0xD79);
    }

    public Object dispatch(int mask, Object... o) {
        return handle(mask, o);
    }

    private Object handle(int mask, Object... o) {
        switch (mask % (SeedMixer.nextInt() ^ 0x3AB574E5)) {
            case 991:
                ReportSender.send(this.sender, this.errorCodes, this.message);
                break;
            default:
                break;
        }
        return null;
    }
}
