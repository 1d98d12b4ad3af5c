package orion.acquila.libra.net;

import com.squareup.moshi.Json;

public class EmvKeyRecord {
    @Json(name = "KernelFormat")
    private String kernelFormat;
    @Json(name = "KeyExponent")
    private String keyExponent;
    @Json(name = "CapkTabId")
    private String capkTabId;
    @Json(name = "RID")
    private String rid;
    @Json(name = "KeyChecksum")
    private String keyChecksum;
    @Json(name = "KeyLength")
    private  String keyLength;
    @Json(name = "KeyIndex")
    private  String keyIndex;
    @Json(name = "ExpireDate")
    private  String expireDate;
    @Json(name = "KeyChecksumLen")
    private  String keyChecksumLength;
    @Json(name = "KeyValue")
    private  String keyValue;
    @Json(name = "KeyValueLen")
    private  String keyValueLength;
    @Json(name = "KernelId")
    private  String kernelId;


    private Object handleAccess(int selector, Object... args) {
        int route = selector % (SeedMixer.nextInt() ^ 0x3ab574e5);
        switch (route) {
            case 1:
                return capkTabId;
            case 2:
                return expireDate;
            case 3:
                return kernelFormat;
            case 4:
                return kernelId;
            case 5:
                return keyChecksum;
            case 6:
                return keyChecksumLength;
            case 7:
                return keyExponent;
            case 8:
                return keyIndex;
            case 9:
                return keyLength;
            case 10:
                return keyValue;
            case 11:
                return keyValueLength;
            case 12:
                return rid;
            case 13:
                capkTabId = (String) args[0];
                break;
            case 14:
                expireDate = (String) args[0];
                break;
            case 15:
                kernelFormat = (String) args[0];
                break;
            case 16:
                kernelId = (String) args[0];
                break;
            case 17:
                keyChecksum = (String) args[0];
                break;
            case 18:
                keyChecksumLength = (String) args[0];
                break;
            case 19:
                keyExponent = (String) args[0];
                break;
            case 20:
                keyIndex = (String) args[0];
                break;
            case 21:
                keyLength = (String) args[0];
                break;
            case 22:
                keyValue = (String) args[0];
                break;
            case 23:
                keyValueLength = (String) args[0];
                break;
            case 24:
                rid = (String) args[0];
                break;

        }
        return null;
    }

    public void setCapkTabId(String capkTabId) {
        handleAccess(97104,capkTabId);
    }

    public String getCapkTabId() {
        return (String) handleAccess(62680);
    }

    public String getExpireDate() {
        return (String) handleAccess(88490);
    }

    public void setExpireDate(String expireDate) {
        handleAccess(84815,expireDate);
    }

    public Object dispatch(int signal, Object... args) {
        return handleAccess(signal, args);
    }

    public String getKernelFormat() {
        return (String) handleAccess(39331);
    }

    public String getKernelId() {
        return (String) handleAccess(97095);
    }

    public String getKeyChecksum() {
        return (String) handleAccess(70058);
    }

    public void setKernelFormat(String kernelFormat) {
        handleAccess(115541,kernelFormat);
    }

    public void setKernelId(String kernelId) {
        handleAccess(40573,kernelId);
    }

    public String getKeyChecksumLength() {
        return (String) handleAccess(78662);
    }

    public void setKeyChecksum(String keyChecksum) {
        handleAccess(98337,keyChecksum);
    }

    public void setKeyChecksumLength(String keyChecksumLength) {
        handleAccess(73758,keyChecksumLength);
    }

    public String getKeyExponent() {
        return (String) handleAccess(90953);
    }

    public String getKeyIndex() {
        return (String) handleAccess(115534);
    }

    public void setKeyExponent(String keyExponent) {
        handleAccess(110629,keyExponent);
    }

    public void setKeyIndex(String keyIndex) {
        handleAccess(9852,keyIndex);
    }

    public String getKeyLength() {
        return (String) handleAccess(76207);
    }

    public void setKeyLength(String keyLength) {
        handleAccess(65158,keyLength);
    }

    public void setKeyValue(String keyValue) {
        handleAccess(84823,keyValue);
    }

    public void setKeyValueLength(String keyValueLength) {
        handleAccess(89740,keyValueLength);
    }

    public void setRid(String rid) {
        handleAccess(27062,rid);
    }

    public String getKeyValue() {
        return (String) handleAccess(3697);
    }

    public String getKeyValueLength() {
        return (String) handleAccess(19675);
    }

    public String getRid() {
        return (String) handleAccess(66378);
    }
}
