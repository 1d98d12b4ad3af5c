package vela.fornax.lupus.trace;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * The application object of the device profile JSON, kept whole (Gson reads and writes it as a
 * map); the PIN app fills in its package, serial and granted permissions.
 */
public class AppInfo extends LinkedHashMap<String, Object> {
    public void setPackageName(String packageName) {
        put("packageName", packageName);
    }

    public void setDeviceSerial(String deviceSerial) {
        put("deviceSerial", deviceSerial);
    }

    public void setRequestedPermissions(List<String> requestedPermissions) {
        put("requestedPermissions", requestedPermissions);
    }
}
