/*
 * Moshi JSON model of a device request, with each field written under the name in its @Json
 * annotation. Every public getter and setter passes a fixed code, plus the value for setters, to
 * omega. omega picks a branch from the remainder of that code modulo a SeedMixer-derived divisor:
 * remainders 1 to 8 read a field, 9 to 16 store pi[0] into one, and any other remainder returns
 * null. Getters cast omega's result to the field's type.
 */
package orion.acquila.libra.net;

import com.squareup.moshi.Json;

public class DeviceRequest {
    /**
     * Held as a primitive, so it reads 0 until set; omega boxes it on read and unboxes pi[0] on
     * write.
     */
    @Json(name = "acquirerId")
    private long acquirerId;

    @Json(name = "application")
    private AppInfoRequest application;

    @Json(name = "device")
    private DeviceInfo2 device;

    @Json(name = "deviceFingerprint")
    private String deviceFingerprint;

    @Json(name = "deviceUniqueId")
    private String deviceUniqueId;

    @Json(name = "location")
    private GeoLocation location;

    @Json(name = "security")
    private ThreatFlags security;

    @Json(name = "timestamp")
    private String timestamp;

    public void setApplication(AppInfoRequest appInfoRequest) {
        omega(95872, appInfoRequest);
    }

    public void setLocation(GeoLocation geoLocation) {
        omega(70067, geoLocation);
    }

    public DeviceInfo2 getDevice() {
        return (DeviceInfo2) omega(84805);
    }

    public void setDeviceFingerprint(String str) {
        omega(98336, str);
    }

    public void setAcquirerId(long acquirerId) {
        // The long is boxed to pass through the Object varargs, and the write branch unboxes it
        // again.
        omega(119222, Long.valueOf(acquirerId));
    }

    public void setDeviceUniqueId(String str) {
        omega(24591, str);
    }

    public void setTimestamp(String str) {
        omega(73753, str);
    }

    public String getDeviceUniqueId() {
        return (String) omega(67603);
    }

    public long getAcquirerId() {
        // Unboxing throws NullPointerException if omega lands on a branch that returns null.
        return ((Long) omega(83573)).longValue();
    }

    public void setSecurity(ThreatFlags threatFlags) {
        omega(106938, threatFlags);
    }

    public String getDeviceFingerprint() {
        return (String) omega(14751);
    }

    public String getTimestamp() {
        return (String) omega(15982);
    }

    public GeoLocation getLocation() {
        return (GeoLocation) omega(3693);
    }

    public AppInfoRequest getApplication() {
        return (AppInfoRequest) omega(78658);
    }

    public void setDevice(DeviceInfo2 deviceInfo2) {
        omega(65149, deviceInfo2);
    }

    public ThreatFlags getSecurity() {
        return (ThreatFlags) omega(12297);
    }

    private Object omega(int sigma, Object... pi) {
        // The divisor is recomputed on each call from SeedMixer.nextInt, so the branch taken
        // depends on that value as well as on the code.
        switch (sigma % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            case 1:
                return Long.valueOf(this.acquirerId);
            case 2:
                return this.application;
            case 3:
                return this.deviceFingerprint;
            case 4:
                return this.device;
            case 5:
                return this.deviceUniqueId;
            case 6:
                return this.location;
            case 7:
                return this.security;
            case 8:
                return this.timestamp;
            case 9:
                // Each write casts pi[0] to the field's type; a value of another type throws
                // ClassCastException.
                this.acquirerId = ((Long) pi[0]).longValue();
                return null;
            case 10:
                this.application = (AppInfoRequest) pi[0];
                return null;
            case 11:
                this.deviceFingerprint = (String) pi[0];
                return null;
            case 12:
                this.device = (DeviceInfo2) pi[0];
                return null;
            case 13:
                this.deviceUniqueId = (String) pi[0];
                return null;
            case 14:
                this.location = (GeoLocation) pi[0];
                return null;
            case 15:
                this.security = (ThreatFlags) pi[0];
                return null;
            case 16:
                this.timestamp = (String) pi[0];
                return null;
            // Unmatched remainders change nothing and return null.
            default:
                return null;
        }
    }

    /**
     * Public route into the same dispatch, letting a caller pass any code and arguments.
     */
    public Object sky(int sigma, Object... pi) {
        return omega(sigma, pi);
    }
}
