package orion.acquila.libra.net;

import com.pelriren.pelnelin.utils.PelneLinInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The engine's device reporting: it builds the device request of a registration from the threat
 * flags, sends encrypted reports, and wipes the stored data when the acquirer no longer knows the
 * device. enabled: the acquirer asked for a new registration; initialized: the POS check has run.
 */
public class TelemetryService {
    public static boolean enabled;
    public static boolean initialized;

    /** Starts a new report round: the previous POS check no longer counts. */
    public static void prepare(TelemetryService service) {
        initialized = false;
    }

    public DeviceRequest buildRequest(ThreatFlags flags) {
        DeviceRequest request = new DeviceRequest();
        request.setSecurity(flags);
        request.setAcquirerId(PelneLinInfo.getAcquirerId());
        request.setDeviceUniqueId(DeviceInfo4.getInstance().getHardwareId(false));
        request.setTimestamp(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(new Date()));
        return request;
    }

    public void sendReport(EncryptedRequest request) {
        new Thread(new RequestTask(this, request)).start();
    }

    /** Deletes everything the engine stored (the acquirer dropped the device). */
    public void clearPending() {
        new Thread(new DatabaseCleaner(this)).start();
    }
}
