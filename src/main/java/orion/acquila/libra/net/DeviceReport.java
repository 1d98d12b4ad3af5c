/*
 * A plain bean of six device strings for the acquirer report; nothing here fills or checks them.
 */
package orion.acquila.libra.net;

/** The device facts the engine reports to the acquirer. */
public class DeviceReport {
    /**
     * Every field starts null and each setter stores its argument unchanged, so null or empty
     * values reach the report as given; no field is derived from another.
     */
    private String serialNumber;
    private String osVersion;
    private String model;
    private String appVersion;
    private String sdkVersion;
    private String buildNumber;

    public String getSerialNumber() { return serialNumber; }
    public void setSerialNumber(String serialNumber) { this.serialNumber = serialNumber; }
    public String getOsVersion() { return osVersion; }
    public void setOsVersion(String osVersion) { this.osVersion = osVersion; }
    public String getModel() { return model; }
    public void setModel(String model) { this.model = model; }
    public String getAppVersion() { return appVersion; }
    public void setAppVersion(String appVersion) { this.appVersion = appVersion; }
    public String getSdkVersion() { return sdkVersion; }
    public void setSdkVersion(String sdkVersion) { this.sdkVersion = sdkVersion; }
    public String getBuildNumber() { return buildNumber; }
    public void setBuildNumber(String buildNumber) { this.buildNumber = buildNumber; }
}
