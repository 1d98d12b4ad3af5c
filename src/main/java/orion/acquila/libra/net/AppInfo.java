/*
 * Holds eight independent string values, each read and written through its own getter and setter
 * pair with no checks, copying or defaults.
 */
package orion.acquila.libra.net;

/** Versions and names of the app, the SDK, the PIN app and its UI, reported with the device. */
public class AppInfo {
    /**
     * Every field starts as null and stays null until its setter runs, so readers must allow for
     * null in any value that was never set.
     */
    private String appVersion;
    private String sdkVersion;
    private String buildNumber;
    private String uiName;
    /**
     * The PIN app's version is kept apart from pinSdkVersion, so setting one leaves the other
     * untouched.
     */
    private String pinAppVersion;
    private String uiVersion;
    private String pinSdkVersion;
    private String packageName;

    public String getAppVersion() { return appVersion; }
    public void setAppVersion(String appVersion) { this.appVersion = appVersion; }
    public String getSdkVersion() { return sdkVersion; }
    public void setSdkVersion(String sdkVersion) { this.sdkVersion = sdkVersion; }
    public String getBuildNumber() { return buildNumber; }
    public void setBuildNumber(String buildNumber) { this.buildNumber = buildNumber; }
    public String getUiName() { return uiName; }
    public void setUiName(String uiName) { this.uiName = uiName; }
    public String getPinAppVersion() { return pinAppVersion; }
    public void setPinAppVersion(String pinAppVersion) { this.pinAppVersion = pinAppVersion; }
    public String getUiVersion() { return uiVersion; }
    public void setUiVersion(String uiVersion) { this.uiVersion = uiVersion; }
    public String getPinSdkVersion() { return pinSdkVersion; }
    public void setPinSdkVersion(String pinSdkVersion) { this.pinSdkVersion = pinSdkVersion; }
    public String getPackageName() { return packageName; }
    /**
     * The given reference is stored as is, so a null or empty package name is kept without
     * complaint.
     */
    public void setPackageName(String packageName) { this.packageName = packageName; }
}
