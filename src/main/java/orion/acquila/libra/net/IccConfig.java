package orion.acquila.libra.net;

import com.squareup.moshi.Json;

/**
 * ICC parameters of a configuration payload.
 */
public class IccConfig {

    @Json(name = "IccTacDef")
    private String iccTacDef;

    @Json(name = "IccThresh")
    private String iccThresh;

    @Json(name = "IccTargPct")
    private String iccTargPct;

    @Json(name = "IccTacOnl")
    private String iccTacOnl;

    @Json(name = "IccTacDen")
    private String iccTacDen;

    @Json(name = "IccMaxPct")
    private String iccMaxPct;

    @Json(name = "IccTabId")
    private String iccTabId;

    @Json(name = "KernelId")
    private String kernelId;

    // --- explicit getters/setters ---

    private Object dispatch(int opId, Object... args) {
        int key = opId % (SeedMixer.nextInt() ^ 0x3ab574e5);
        Object result = null;
        switch (key) {
            case 1: result = iccMaxPct; break;
            case 2: result = iccTabId; break;
            case 3: result = iccTacDef; break;
            case 4: result = iccTacDen; break;
            case 5: result = iccTacOnl; break;
            case 6: result = iccTargPct; break;
            case 7: result = iccThresh; break;
            case 8: result = kernelId; break;
            case 9: iccMaxPct = (String) args[0]; break;
            case 10: iccTabId = (String) args[0]; break;
            case 11: iccTacDef = (String) args[0]; break;
            case 12: iccTacDen = (String) args[0]; break;
            case 13: iccTacOnl = (String) args[0]; break;
            case 14: iccTargPct = (String) args[0]; break;
            case 15: iccThresh = (String) args[0]; break;
            case 16: kernelId = (String) args[0]; break;
            default: break;
        }
        return result;
    }
    public String getIccMaxPct() { return (String) dispatch(1); }
    public String getIccTabId() { return (String) dispatch(93406); }
    public String getIccTacDef() { return (String) dispatch(23354); }
    public String getIccTacDen() { return (String) dispatch(108156); }
    public String getIccTacOnl() { return (String) dispatch(30730); }
    public String getIccTargPct() { return (String) dispatch(50395); }
    public String getIccThresh() { return (String) dispatch(102014); }
    public String getKernelId() { return (String) dispatch(57771); }

    public void setIccMaxPct(String v) { dispatch(84810, v); }
    public void setIccTabId(String v) { dispatch(38109, v); }
    public void setIccTacDef(String v) { dispatch(106934, v); }
    public void setIccTacDen(String v) { dispatch(61462, v); }
    public void setIccTacOnl(String v) { dispatch(106936, v); }
    public void setIccTargPct(String v) { dispatch(61464, v); }
    public void setIccThresh(String v) { dispatch(106938, v); }
    public void setKernelId(String v) { dispatch(30741, v); }

    public Object dispatchPublic(int id, Object... args) { return dispatch(id, args); }
}
