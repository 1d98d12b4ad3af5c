package vela.fornax.lupus.trace;

import com.google.gson.annotations.SerializedName;

public class DeviceProfile {
    @SerializedName("deviceUniqueId")
    private String deviceUniqueId;

    @SerializedName("deviceFingerprint")
    private String deviceFingerprint;

    @SerializedName("security")
    private SecurityFlags security;

    @SerializedName("location")
    private GeoLocation location;

    @SerializedName("device")
    private DeviceInfo device;

    @SerializedName("application")
    private AppInfo application;

    @SerializedName("acquirerId")
    private long acquirerId;

    @SerializedName("timestamp")
    private String timestamp;

    public String getDeviceUniqueId() {
        return deviceUniqueId;
    }

    public void setDeviceUniqueId(String value) {
        deviceUniqueId = value;
    }

    public String getDeviceFingerprint() {
        return deviceFingerprint;
    }

    public void setDeviceFingerprint(String value) {
        deviceFingerprint = value;
    }

    public SecurityFlags getSecurity() {
        return security;
    }

    public void setSecurity(SecurityFlags value) {
        security = value;
    }

    public GeoLocation getLocation() {
        return location;
    }

    public void setLocation(GeoLocation value) {
        location = value;
    }

    public DeviceInfo getDevice() {
        return device;
    }

    public void setDevice(DeviceInfo value) {
        device = value;
    }

    public AppInfo getApplication() {
        return application;
    }

    public void setApplication(AppInfo value) {
        application = value;
    }

    public long getAcquirerId() {
        return acquirerId;
    }

    public void setAcquirerId(long value) {
        acquirerId = value;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String value) {
        timestamp = value;
    }
}
