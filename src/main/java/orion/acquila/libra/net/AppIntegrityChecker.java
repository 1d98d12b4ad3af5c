package orion.acquila.libra.net;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.os.Debug;

/**
 * Checks the host app for tampering. Its one caller (ActivityLogTask) wipes the SDK's data when the check
 * answers true, so true means "tampered": a debuggable build or an attached debugger.
 */
public class AppIntegrityChecker {
    private final Activity activity;

    public AppIntegrityChecker(Activity activity) {
        this.activity = activity;
    }

    public boolean isTampered() {
        return (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 || Debug.isDebuggerConnected();
    }
}
