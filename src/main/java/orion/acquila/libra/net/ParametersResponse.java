/*
 * Moshi-mapped terminal parameter response covering the EMV configuration, app profile,
 * permissions, currencies, the standalone and SCA flags, tap configuration, a sha and a signature.
 * Every getter and setter goes through the private handle selector instead of touching a field
 * directly. Reading cases return a field, and writing cases assign args[0] and return null.
 * Nullable wrapper types such as Boolean, Map and List stay null when the JSON omits their key,
 * but scaSupported is a primitive and defaults to false.
 */
package orion.acquila.libra.net;

import com.pelriren.pelnelin.model.AppProfile;
import com.pelriren.pelnelin.model.entity.TerminalCurrency;

import com.squareup.moshi.Json;

import java.util.List;
import java.util.Map;

public class ParametersResponse {

    @Json(name = "parameter")
    private EmvConfig2 parameter;

    @Json(name = "appProfile")
    private AppProfile appProfile;

    @Json(name = "permissions")
    private Map<String, Boolean> permissions;

    @Json(name = "multiCurrencies")
    private List<TerminalCurrency> multiCurrencies;

    @Json(name = "standaloneAllowed")
    private Boolean standaloneAllowed;

    @Json(name = "tapConfig")
    private String tapConfig;

    @Json(name = "scaSupported")
    private boolean scaSupported;

    @Json(name = "sha")
    private String sha;

    @Json(name = "signature")
    private String signature;

    public String getSignature() {
        return (String) handle(0x99A5);
    }

    /**
     * This getter and getStandaloneAllowed both return the same Boolean, which can be null when
     * the key is absent.
     */
    public Boolean getStandaloneFlag() {
        return (Boolean) handle(0x6E76);
    }

    public Boolean getStandaloneAllowed() {
        return (Boolean) handle(0x94D9);
    }

    public Map<String, Boolean> getPermissions() {
        return (Map<String, Boolean>) handle(0xD812);
    }

    public void setTapConfig(String tapConfig) {
        handle(0x18022, tapConfig);
    }

    public String getTapConfig() {
        return (String) handle(0x1B4E6);
    }

    public List<TerminalCurrency> getCurrencies() {
        return (List<TerminalCurrency>) handle(0x1C348);
    }

    public void setStandaloneAllowed(Boolean standaloneAllowed) {
        handle(0xCE80, standaloneAllowed);
    }

    public void setSha(String sha) {
        handle(0xD818, sha);
    }

    public EmvConfig2 getParameter() {
        return (EmvConfig2) handle(0x1A1AE);
    }

    public void setScaSupported(boolean scaSupported) {
        handle(0x4CDE, scaSupported);
    }

    public String getSha() {
        return (String) handle(0x10342);
    }

    public void setAppProfile(AppProfile appProfile) {
        handle(0x1034A, appProfile);
    }

    public void setMultiCurrencies(List<TerminalCurrency> multiCurrencies) {
        handle(0x4E0, multiCurrencies);
    }

    /**
     * The result is unboxed to a primitive boolean, so if handle returned null here, for example
     * from a setter or unmatched case, a NullPointerException would follow.
     */
    public boolean isScaSupported() {
        return (boolean) handle(0xBB45);
    }

    public void setSignature(String signature) {
        handle(0x124E9, signature);
    }

    public void setParameter(EmvConfig2 parameter) {
        handle(0x1BE86, parameter);
    }

    public void setPermissions(Map<String, Boolean> permissions) {
        handle(0x14, permissions);
    }

    public List<TerminalCurrency> getMultiCurrencies() {
        return (List<TerminalCurrency>) handle(0xF4DF);
    }

    public AppProfile getAppProfile() {
        return (AppProfile) handle(0x11B40);
    }

    /**
     * The args array is forwarded as the varargs array itself, so a caller's args[0] is the value
     * that handle sees.
     */
    public Object dispatch(int mask, Object... args) {
        Object temp;
        temp = handle(mask, args);
        return temp;
    }

    private Object handle(int mask, Object... args) {
        // The mask is reduced modulo 0x3AB574E5 XOR SeedMixer.nextInt(). Cases 0x1 to 0xB read
        // fields and cases 0xC to 0x14 write args[0] into them. For example, setSha("abc") passes
        // args = ["abc"], and if its mask reduces to 0xF then sha becomes "abc" and null is
        // returned.
        switch (mask % (0x3AB574E5 ^ SeedMixer.nextInt())) {
            case 0x1:
                return this.appProfile;
            case 0x2:
                return this.multiCurrencies;
            case 0x3:
                return this.parameter;
            case 0x4:
                return this.sha;
            case 0x5:
                return this.signature;
            case 0x6:
                return this.standaloneAllowed;
            case 0x7:
                return this.tapConfig;
            // multiCurrencies can be read through both 0x2 and 0x8, and standaloneAllowed through
            // both 0x6 and 0xB.
            case 0x8:
                return this.multiCurrencies;
            case 0x9:
                return this.permissions;
            case 0xA:
                return this.scaSupported;
            case 0xB:
                return this.standaloneAllowed;
            case 0xC:
                this.appProfile = (AppProfile) args[0];
                return null;
            case 0xD:
                this.parameter = (EmvConfig2) args[0];
                return null;
            case 0xE:
                // Setter values arrive boxed, so this cast unboxes the Boolean, and a null
                // argument would throw here.
                this.scaSupported = (boolean) args[0];
                return null;
            case 0xF:
                this.sha = (String) args[0];
                return null;
            case 0x10:
                this.signature = (String) args[0];
                return null;
            case 0x11:
                this.standaloneAllowed = (Boolean) args[0];
                return null;
            case 0x12:
                this.tapConfig = (String) args[0];
                return null;
            case 0x13:
                this.multiCurrencies = (List<TerminalCurrency>) args[0];
                return null;
            case 0x14:
                this.permissions = (Map<String, Boolean>) args[0];
                return null;
            // An unmatched reduced value returns null for both reads and writes, so a write that
            // lands here leaves every field unchanged.
            default:
                break;
        }
        return null;
    }
}
