/*
 * Holds nine device-identity strings that Moshi maps to and from JSON by the names in the @Json
 * annotations, and routes every getter, setter and toString through one private dispatch method.
 * Each public method passes a fixed ordinal. dispatch reduces that ordinal modulo a value computed
 * from SeedMixer.nextInt(), and the remainder picks which field is read or written. invoke gives
 * callers the same routing with their own ordinal and arguments.
 */
package orion.acquila.libra.net;

import com.squareup.moshi.Json;

public class DeviceInfo {
    /**
     * Each Json name equals its field name, so the JSON keys stay as written here even if a field
     * is renamed in Java.
     */
    @Json(name = "deviceUniqueId")
    private String deviceUniqueId;
    @Json(name = "osFmBuild")
    private String osFmBuild;
    @Json(name = "model")
    private String model;
    @Json(name = "imei")
    private String imei;
    @Json(name = "serialNumber")
    private String serialNumber;
    @Json(name = "manufacturer")
    private String manufacturer;
    @Json(name = "osName")
    private String osName;
    @Json(name = "osVersion")
    private String osVersion;
    @Json(name = "deviceFingerprint")
    private String deviceFingerprint;

    // Selects the accessor from the remainder of the ordinal.
    private Object dispatch(int ordinal, Object... args) {
        // The divisor is SeedMixer.nextInt() XOR 0x3ab574e5, so which field an ordinal reaches
        // depends on what SeedMixer returns. Remainders 1 to 9 read a field, 10 to 18 write one,
        // and 1134 builds the summary string.
        switch (ordinal % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            case 1:
                return this.deviceFingerprint;
            case 2:
                return this.deviceUniqueId;
            case 3:
                return this.imei;
            case 4:
                return this.manufacturer;
            case 5:
                return this.model;
            case 6:
                return this.osFmBuild;
            case 7:
                return this.osName;
            case 8:
                return this.osVersion;
            case 9:
                return this.serialNumber;
            case 10:
                // Setters take the new value from args[0]. A call with no arguments throws
                // ArrayIndexOutOfBoundsException, and a non-String argument throws
                // ClassCastException.
                this.deviceFingerprint = (String) args[0];
                return null;
            case 11:
                this.deviceUniqueId = (String) args[0];
                return null;
            case 12:
                this.imei = (String) args[0];
                return null;
            case 13:
                this.manufacturer = (String) args[0];
                return null;
            case 14:
                this.model = (String) args[0];
                return null;
            case 15:
                this.osFmBuild = (String) args[0];
                return null;
            case 16:
                this.osName = (String) args[0];
                return null;
            case 17:
                this.osVersion = (String) args[0];
                return null;
            case 18:
                this.serialNumber = (String) args[0];
                return null;
            case 1134:
                // Joins seven fields with no separators and leaves out deviceUniqueId and imei. A
                // null field appears as the text null.
                return "" + this.osName + this.osVersion + this.osFmBuild + this.manufacturer + this.model + this.serialNumber + this.deviceFingerprint;
        }
        // Any other remainder falls through to here, including the negative remainder a negative
        // ordinal gives. Getters then return null and setters change nothing.
        return null;
    }

    public String getDeviceUniqueId() {
        return (String) this.dispatch(87261);
    }

    public String getManufacturer() {
        return (String) this.dispatch(116759);
    }

    /**
     * Lets outside code pick the branch by ordinal directly, with the same args rules as the
     * setters.
     */
    public Object invoke(int n, Object... args) {
        return this.dispatch(n, args);
    }

    public void setOsName(String value) {
        this.dispatch(49176, value);
    }

    public String getOsVersion() {
        return (String) this.dispatch(63916);
    }

    public String getDeviceFingerprint() {
        return (String) this.dispatch(34413);
    }

    public void setImei(String value) {
        this.dispatch(45485, value);
    }

    public void setManufacturer(String value) {
        this.dispatch(61463, value);
    }

    public String getOsFmBuild() {
        return (String) this.dispatch(119219);
    }

    public void setOsFmBuild(String value) {
        this.dispatch(44259, value);
    }

    public String getModel() {
        return (String) this.dispatch(58997);
    }

    public String getOsName() {
        return (String) this.dispatch(23358);
    }

    public String getImei() {
        return (String) this.dispatch(60224);
    }

    public void setModel(String value) {
        this.dispatch(81128, value);
    }

    @Override
    public String toString() {
        return (String) this.dispatch(69958);
    }

    public void setOsVersion(String value) {
        this.dispatch(70070, value);
    }

    public String getSerialNumber() {
        return (String) this.dispatch(121680);
    }

    public void setSerialNumber(String value) {
        this.dispatch(90964, value);
    }

    public void setDeviceFingerprint(String value) {
        this.dispatch(31964, value);
    }

    public void setDeviceUniqueId(String value) {
        this.dispatch(19675, value);
    }
}
