package orion.acquila.libra.net;

import com.squareup.moshi.Json;

public class DeviceInfo5 {
    @Json(name = "serialNumber")
    private String serialNumber;
    @Json(name = "uiVersion")
    private String uiVersion;
    @Json(name = "uiName")
    private String uiName;
    @Json(name = "osFmBuild")
    private String osFmBuild;
    @Json(name = "osVersion")
    private String osVersion;
    @Json(name = "sdkVersion")
    private String sdkVersion;

    // the remainder of the code selects the field and whether it is read or written
    private Object handle(int code, Object... args) {
        int selector = code % (SeedMixer.nextInt() ^ 0x3ab574e5);
        String value = null;
        switch (selector) {
            case 1:
                value = osFmBuild;
                break;
            case 2:
                value = osVersion;
                break;
            case 3:
                value = sdkVersion;
                break;
            case 4:
                value = serialNumber;
                break;
            case 5:
                value = uiName;
                break;
            case 6:
                value = uiVersion;
                break;
            case 7:
                osFmBuild = (String) args[0];
                break;
            case 8:
                osVersion = (String) args[0];
                break;
            case 9:
                sdkVersion = (String) args[0];
                break;
            case 10:
                serialNumber = (String) args[0];
                break;
            case 11:
                uiName = (String) args[0];
                break;
            case 12:
                uiVersion = (String) args[0];
                break;
            default:
                return null;
        }
        return value;
    }

    public Object dispatch(int code, Object... args) {
        return handle(code, args);
    }

    public String getOsFmBuild() {
        return (String) handle(41787);
    }

    public void setOsFmBuild(String param) {
        handle(71289, param);
    }

    public String getOsVersion() {
        return (String) handle(22124);
    }

    public void setOsVersion(String param) {
        handle(116763, param);
    }

    public String getSdkVersion() {
        return (String) handle(109384);
    }

    public void setSdkVersion(String param) {
        handle(14757, param);
    }

    public String getSerialNumber() {
        return (String) handle(100782);
    }

    public void setSerialNumber(String param) {
        handle(39338, param);
    }

    public String getUiVersion() {
        return (String) handle(74975);
    }

    public void setUiVersion(String param) {
        handle(98332, param);
    }

    public String getUiName() {
        return (String) handle(46707);
    }

    public void setUiName(String param) {
        handle(81125, param);
    }
}
