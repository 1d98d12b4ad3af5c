package orion.acquila.libra.net;

import com.squareup.moshi.Json;

public class EmvConfig {

    @Json(name = "TDOLLength")
    private String tdolLength;

    @Json(name = "DDOLLength")
    private String ddolLength;

    @Json(name = "TAIDLen")
    private String taidLen;

    @Json(name = "TAIDVal")
    private String taidVal;

    @Json(name = "TAIDVer1")
    private String taidVer1;

    @Json(name = "TAIDVer2")
    private String taidVer2;

    @Json(name = "TAIDVer3")
    private String taidVer3;

    @Json(name = "CntlsTrnLimit")
    private String cntlsTrnLimit;

    @Json(name = "CntlsCVMLimit")
    private String cntlsCvmLimit;

    @Json(name = "CntlsFloorLimit")
    private String cntlsFloorLimit;

    @Json(name = "IccTACDef")
    private String iccTacDefault;

    @Json(name = "IccTACDen")
    private String iccTacDenial;

    @Json(name = "IccTACOnl")
    private String iccTacOnline;

    @Json(name = "DefaultTDOL")
    private String defaultTdol;

    @Json(name = "DefaultDDOL")
    private String defaultDdol;

    @Json(name = "KernelId")
    private String kernelIdEmv;

    @Json(name = "IccVisaTTQ")
    private String iccVisaTtq;

    @Json(name = "EmvAppTabID")
    private String emvAppTabId;

    @Json(name = "EmvAppFlag1")
    private String emvAppFlag1;

    // --- explicit getters/setters ---

    private Object dispatch(int opId, Object... args) {
        int key = opId % (SeedMixer.nextInt() ^ 0x3ab574e5);
        Object result = null;
        switch (key) {
            case 1: result = cntlsCvmLimit; break;
            case 2: result = cntlsFloorLimit; break;
            case 3: result = cntlsTrnLimit; break;
            case 4: result = ddolLength; break;
            case 5: result = defaultDdol; break;
            case 6: result = defaultTdol; break;
            case 7: result = emvAppFlag1; break;
            case 8: result = emvAppTabId; break;
            case 9: result = iccTacDefault; break;
            case 10: result = iccTacDenial; break;
            case 11: result = iccTacOnline; break;
            case 12: result = iccVisaTtq; break;
            case 13: result = kernelIdEmv; break;
            case 14: result = taidLen; break;
            case 15: result = taidVal; break;
            case 16: result = taidVer1; break;
            case 17: result = taidVer2; break;
            case 18: result = taidVer3; break;
            case 19: result = tdolLength; break;
            case 20: cntlsCvmLimit = (String) args[0]; break;
            case 21: cntlsFloorLimit = (String) args[0]; break;
            case 22: cntlsTrnLimit = (String) args[0]; break;
            case 23: ddolLength = (String) args[0]; break;
            case 24: defaultDdol = (String) args[0]; break;
            case 25: defaultTdol = (String) args[0]; break;
            case 26: emvAppFlag1 = (String) args[0]; break;
            case 27: emvAppTabId = (String) args[0]; break;
            case 28: iccTacDefault = (String) args[0]; break;
            case 29: iccTacDenial = (String) args[0]; break;
            case 30: iccTacOnline = (String) args[0]; break;
            case 31: iccVisaTtq = (String) args[0]; break;
            case 32: kernelIdEmv = (String) args[0]; break;
            case 33: taidLen = (String) args[0]; break;
            case 34: taidVal = (String) args[0]; break;
            case 35: taidVer1 = (String) args[0]; break;
            case 36: taidVer2 = (String) args[0]; break;
            case 37: taidVer3 = (String) args[0]; break;
            case 38: tdolLength = (String) args[0]; break;
            default: break;
        }
        return result;
    }
    public void setCntlsCvmLimit(String v) { dispatch(24600, v); }
    public String getCntlsCvmLimit() { return (String) dispatch(1230); }
    public void setCntlsFloorLimit(String v) { dispatch(83593, v); }
    public String getCntlsFloorLimit() { return (String) dispatch(46704); }
    public void setCntlsTrnLimit(String v) { dispatch(34434, v); }
    public String getCntlsTrnLimit() { return (String) dispatch(58995); }
    public void setDdolLength(String v) { dispatch(74992, v); }
    public String getDdolLength() { return (String) dispatch(116759); }
    public void setDefaultDdol(String v) { dispatch(121695, v); }
    public String getDefaultDdol() { return (String) dispatch(30730); }
    public void setDefaultTdol(String v) { dispatch(92200, v); }
    public String getDefaultTdol() { return (String) dispatch(100784); }
    public void setEmvAppFlag1(String v) { dispatch(9858, v); }
    public String getEmvAppFlag1() { return (String) dispatch(93411); }
    public void setEmvAppTabId(String v) { dispatch(4943, v); }
    public String getEmvAppTabId() { return (String) dispatch(87267); }
    public void setIccTacDefault(String v) { dispatch(66394, v); }
    public String getIccTacDefault() { return (String) dispatch(108161); }
    public void setIccTacDenial(String v) { dispatch(61479, v); }
    public String getIccTacDenial() { return (String) dispatch(29506); }
    public void setIccTacOnline(String v) { dispatch(76228, v); }
    public String getIccTacOnline() { return (String) dispatch(56545); }
    public void setIccVisaTtq(String v) { dispatch(55336, v); }
    public String getIccVisaTtq() { return (String) dispatch(62691); }
    public void setKernelIdEmv(String v) { dispatch(50421, v); }
    public String getKernelIdEmv() { return (String) dispatch(110623); }
    public void setTaidLen(String v) { dispatch(2491, v); }
    public String getTaidLen() { return (String) dispatch(100792); }
    public void setTaidVal(String v) { dispatch(66400, v); }
    public String getTaidVal() { return (String) dispatch(49175); }
    public void setTaidVer1(String v) { dispatch(45508, v); }
    public String getTaidVer1() { return (String) dispatch(119229); }
    public void setTaidVer2(String v) { dispatch(88524, v); }
    public String getTaidVer2() { return (String) dispatch(45490); }
    public void setTaidVer3(String v) { dispatch(3724, v); }
    public String getTaidVer3() { return (String) dispatch(118002); }
    public void setTdolLength(String v) { dispatch(108190, v); }
    public String getTdolLength() { return (String) dispatch(83591); }

    public Object dispatchPublic(int id, Object... args) { return dispatch(id, args); }
}
