/*
 * A Runnable that gathers device details into a DeviceInfo3 and sends them as a nonce request. It
 * passes the request an ApiCallback2 built around this task, so the callback can reach the checker
 * and listener held here.
 */
package orion.acquila.libra.net;

import android.os.Build;

import com.pelriren.pelnelin.utils.PelneLinInfo;

public class IntegrityCheckTask implements Runnable {

    final IntegrityChecker checker;
    final ResultListener2 listener;

    public IntegrityCheckTask(IntegrityChecker checker, ResultListener2 listener) {
        this.checker = checker;
        this.listener = listener;
    }

    public Object dispatch(int mask, Object... args) {
        return handle(mask, args);
    }

    @Override
    public void run() {
        handle(0x158BA);
    }

    private Object handle(int mask, Object... operands) {
        // Work happens only when the reduced selector equals 991; any other value returns null
        // without touching the network.
        if (mask % (SeedMixer.nextInt() ^ 0x3AB574E5) != 991) {
            return null;
        }

        // Collect device details and request a nonce
        DeviceInfo3 e = (new DeviceInfo3());
        // The serial-number model is set only when an override is present; otherwise the model
        // field is left at whatever DeviceInfo3 starts with.
        if (ApiEnvironment.getSerialOverride() != null) {
            e.setModel(DeviceInfo4.getInstance().getSerialNumber());
        }

        e.setAcquirerId(PelneLinInfo.getAcquirerId());
        e.setManufacturer(Build.MODEL);
        e.setDeviceFingerprint(Build.MANUFACTURER);
        // Records whether Google Play is available, as reported by the checker passed to the
        // constructor.
        e.setSafetynetSupported(IntegrityChecker.hasGooglePlay(this.checker));
        // The callback is given this task, so the response handling can reach checker and
        // listener.
        ApiRequests.newNonceCall(e).enqueue(new ApiCallback2(this));
        return null;
    }
}
