package orion.acquila.libra.net;

import com.squareup.moshi.Json;

public class AcquirerConfig
{

    @Json(name = "")
    private String altKey;

    @Json(name = "AcqTabId")
    private String acqTabId;

    @Json(name = "AcqFlag1")
    private String acqFlag1;

    @Json(name = "")
    private String label;

    @Json(name = "EndpointURLKey")
    private String endpointUrl;

    @Json(name = "KernelId")
    private String kernelId;


    private Object fieldAccess(int i, Object... objArr) {
        switch (i % (BuildConstants.nextInt() ^ 0x3ab574e5)) {
            case 1:
                return this.acqFlag1;
            case 2:
                return this.acqTabId;
            case 3:
                return this.label;
            case 4:
                return this.endpointUrl;
            case 5:
                return this.altKey;
            case 6:
                return this.kernelId;
            case 7:
                this.acqFlag1 = (String) objArr[0];
                return null;
            case 8:
                this.acqTabId = (String) objArr[0];
                return null;
            case 9:
                this.label = (String) objArr[0];
                return null;
            case 10:
                this.endpointUrl = (String) objArr[0];
                return null;
            case 11:
                this.altKey = (String) objArr[0];
                return null;
            case 12:
                this.kernelId = (String) objArr[0];
                return null;
            default:
                return null;
        }
    }

    public void setAcqFlag1(String v) {
        fieldAccess(24589, v);
    }

    public Object dispatch(int v, Object... args) {
        return fieldAccess(v, args);
    }

    public String getAltKey() {
        return (String) fieldAccess(76201);
    }

    public void setAltKey(String v) {
        fieldAccess(93416, v);
    }

    public String getAcqFlag1() {
        return (String) fieldAccess(28273);
    }

    public void setLabel(String v) {
        fieldAccess(104472, v);
    }

    public void setEndpointUrl(String v) {
        fieldAccess(90954, v);
    }

    public void setAcqTabId(String v) {
        fieldAccess(15987, v);
    }

    public String getLabel() {
        return (String) fieldAccess(30730);
    }

    public String getKernelId() {
        return (String) fieldAccess(57767);
    }

    public void setKernelId(String v) {
        fieldAccess(70064, v);
    }

    public String getEndpointUrl() {
        return (String) fieldAccess(98321);
    }

    public String getAcqTabId() {
        return (String) fieldAccess(2);
    }
}
