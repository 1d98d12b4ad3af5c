package orion.acquila.libra.net;

import com.squareup.moshi.Json;

public class DeviceInfo2 {

    @Json(name = "manufacturer")
    private String manufacturer;

    @Json(name = "model")
    private String model;

    @Json(name = "osName")
    private String osName;

    @Json(name = "osVersion")
    private String osVersion;

    @Json(name = "fingerprint")
    private String fingerprint;

    @Json(name = "imei")
    private String imei;

    @Json(name = "availableInternalStoragePercentage")
    private Double availableInternalStoragePercentage;

    @Json(name = "availableExternalStoragePercentage")
    private Double availableExternalStoragePercentage;

    @Json(name = "remainingBatteryPercentage")
    private Long remainingBatteryPercentage;

    @Json(name = "usingMemoryPercentage")
    private Double usingMemoryPercentage;

    public String getManufacturer() {
        return (String) accessField(105699);
    }

    public String getModel() {
        return (String) accessField(94639);
    }

    public String getOsName() {
        return (String) accessField(88495);
    }

    public String getOsVersion() {
        return (String) accessField(34420);
    }

    public String getFingerprint() {
        return (String) accessField(29499);
    }

    public String getImei() {
        return (String) accessField(54080);
    }

    public Double getAvailableInternalStoragePercentage() {
        return (Double) accessField(41788);
    }

    public Double getAvailableExternalStoragePercentage() {
        return (Double) accessField(34413);
    }

    public Long getRemainingBatteryPercentage() {
        return (Long) accessField(9);
    }

    public Double getUsingMemoryPercentage() {
        return (Double) accessField(55315);
    }

    public void setManufacturer(String manufacturer) {
        accessField(73755, manufacturer);
    }

    public void setModel(String model) {
        accessField(68840, model);
    }

    public void setOsName(String osName) {
        accessField(106940, osName);
    }

    public void setOsVersion(String osVersion) {
        accessField(62697, osVersion);
    }

    public void setFingerprint(String fingerprint) {
        accessField(55318, fingerprint);
    }

    public void setImei(String imei) {
        accessField(39342, imei);
    }

    public void setAvailableInternalStoragePercentage(Double availableInternalStoragePercentage) {
        accessField(49172, availableInternalStoragePercentage);
    }

    public void setAvailableExternalStoragePercentage(Double availableExternalStoragePercentage) {
        accessField(87270, availableExternalStoragePercentage);
    }

    public void setRemainingBatteryPercentage(Long remainingBatteryPercentage) {
        accessField(41805, remainingBatteryPercentage);
    }

    public void setUsingMemoryPercentage(Double usingMemoryPercentage) {
        accessField(14768, usingMemoryPercentage);
    }


    public DeviceInfo2() {
    }

    public Object dispatch(int n, Object... args) {
        return accessField(n, args);
    }

    private Object accessField(int n, Object...args) {
        Object r = null;
        switch (n % (SeedMixer.nextInt() ^ 0x3AB574E5)) {
            case 1:
                r = this.availableExternalStoragePercentage;
                break;
            case 2:
                r = this.availableInternalStoragePercentage;
                break;
            case 3:
                r = this.fingerprint;
                break;
            case 4:
                r = this.imei;
                break;
            case 5:
                r = this.manufacturer;
                break;
            case 6:
                r = this.model;
                break;
            case 7:
                r = this.osName;
                break;
            case 8:
                r = this.osVersion;
                break;
            case 9:
                r = this.remainingBatteryPercentage;
                break;
            case 10:
                r = this.usingMemoryPercentage;
                break;
            case 11:
                this.availableExternalStoragePercentage = (Double) args[0];
                break;
            case 12:
                this.availableInternalStoragePercentage = (Double) args[0];
                break;
            case 13:
                this.fingerprint = (String) args[0];
                break;
            case 14:
                this.imei = (String) args[0];
                break;
            case 15:
                this.manufacturer = (String) args[0];
                break;
            case 16:
                this.model = (String) args[0];
                break;
            case 17:
                this.osName = (String) args[0];
                break;
            case 18:
                this.osVersion = (String) args[0];
                break;
            case 19:
                this.remainingBatteryPercentage = (Long) args[0];
                break;
            case 20:
                this.usingMemoryPercentage = (Double) args[0];
                break;
        }
        return r;
    }
}
