package orion.acquila.libra.net;

import com.squareup.moshi.Json;

import java.util.List;

public class AppInfoRequest {

    @Json(name = "appVersion")
    private String appVersion;

    @Json(name = "packageName")
    private String packageName;

    @Json(name = "permissions")
    private List<String> permissions;

    @Json(name = "sdkVersion")
    private String sdkVersion;

    @Json(name = "signature")
    private String signature;

    private Object fieldAccess(int opcode, Object... args) {
        int key = opcode % (SeedMixer.nextInt() ^ 0x3ab574e5);
        switch (key) {
            case 1: {
                return appVersion;
            }
            case 2: {
                return packageName;
            }
            case 3: {
                return permissions;
            }
            case 4: {
                return sdkVersion;
            }
            case 5: {
                return signature;
            }
            case 6: {
                appVersion = (String) args[0];
                return null;
            }
            case 7: {
                packageName = (String) args[0];
                return null;
            }
            case 8: {
                permissions = (List<String>) args[0];
                return null;
            }
            case 9: {
                sdkVersion = (String) args[0];
                return null;
            }
            case 10: {
                signature = (String) args[0];
                return null;
            }
            default:
                return null;
        }
    }


    public String getAppVersion() {
        return (String) dispatch(113069);
    }

    public void setAppVersion(String appVersion) {
        dispatch(115532, appVersion);
    }

    public String getPackageName() {
        return (String) dispatch(83574);
    }

    public void setPackageName(String packageName) {
        dispatch(38106, packageName);
    }

    public List<String> getPermissions() {
        return (List<String>) dispatch(108155);
    }

    public void setPermissions(List<String> permissions) {
        dispatch(113076, permissions);
    }

    public String getSdkVersion() {
        return (String) dispatch(119217);
    }

    public void setSdkVersion(String sdkVersion) {
        dispatch(121680, sdkVersion);
    }

    public String getSignature() {
        return (String) dispatch(110615);
    }

    public void setSignature(String signature) {
        dispatch(108162, signature);
    }

    public Object dispatch(int opcode, Object... args) {
        return fieldAccess(opcode, args);
    }
}
