package orion.acquila.libra.net;

import com.squareup.moshi.Json;

/**
 * Request object carrying device info, attestation data and security-related fields
 */
public class RegistrationRequest {

    @Json(name = "clientExchangeKey")  private String clientExchangeKey;
    @Json(name = "attestationData") private AttestationInfo attestationData;
    @Json(name = "terminal") private ExceptionFactoryOne terminal;
    @Json(name = "application")
    private AppInfo application;
    @Json(name = "device")
    private DeviceInfo device;
    @Json(name = "mutualSign")
    private String mutualSign;
    @Json(name = "acquirerId")
    private long acquirerId;
    @Json(name = "pkFingerprint")
    private String pkFingerprint;

    @Json(name = "mutualSignData")
    private String mutualSignData;

    @Json(name = "mkimkKsn")
    private String mkimkKsn;

    @Json(name = "mmamkKsn")
    private String mmamkKsn;

    public static void packInt(int value, byte[] array, int index, int width) {
        int count = width;
        while (count > 0) {
            array[index] = (byte) value;
            value >>= 8;
            ++index;
            --count;
        }
    }

    private Object accessField(int operation, Object... value) {
        switch(operation % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            case 1: return this.acquirerId;
            case 2: return this.application;
            case 3: return this.attestationData;
            case 4: return this.clientExchangeKey;
            case 5: return this.device;
            case 6: return this.pkFingerprint;
            case 7: return this.terminal;
            case 8: this.acquirerId = (Long)value[0]; break;
            case 9: this.application = (AppInfo)value[0]; break;
            case 10: this.attestationData = (AttestationInfo)value[0]; break;
            case 11: this.clientExchangeKey = (String)value[0]; break;
            case 12: this.device = (DeviceInfo)value[0]; break;
            case 13: this.mkimkKsn = (String)value[0]; break;
            case 14: this.mmamkKsn = (String)value[0]; break;
            case 15: this.mutualSign = (String)value[0]; break;
            case 16: this.mutualSignData = (String)value[0]; break;
            case 17: this.pkFingerprint = (String)value[0]; break;
            case 18: this.terminal = (ExceptionFactoryOne)value[0]; break;
        }
        return null;
    }

    public Object invokeAccess(int operation, Object... params) {
        return accessField(operation, params);
    }

    public void setClientExchangeKey(String value) {
        accessField(119224, value);
    }

    public String getClientExchangeKey() {
        return (String) accessField(68828);
    }

    public AppInfo getApplication() {
        return (AppInfo) accessField(4918);
    }

    public void setApplication(AppInfo newApplication) {
        accessField(44253, newApplication);
    }

    public DeviceInfo getDevice() {
        return (DeviceInfo) accessField(93409);
    }

    public void setDevice(DeviceInfo newDevice) {
        accessField(93416, newDevice);
    }

    public String getMutualSign() {
        return (String) accessField(99555);
    }

    public void setMutualSign(String value) {
        accessField(98337, value);
    }

    public AttestationInfo getAttestationData() {
        return (AttestationInfo) accessField(92178);
    }

    public void setAttestationData(AttestationInfo value) {
        accessField(94643, value);
    }

    public long getAcquirerId() {
        return (Long) accessField(9833);
    }

    public void setAcquirerId(long value) {
        accessField(116763, value);
    }

    public void setPkFingerprint(String fingerprint) {
        accessField(40570, fingerprint);
    }

    public void setMutualSignData(String data) {
        accessField(92189, data);
    }

    public void setMkimkKsn(String ksn) {
        accessField(4931, ksn);
    }

    public void setMmamkKsn(String ksn) {
        accessField(86046, ksn);
    }

    public ExceptionFactoryOne getTerminal() {
        return (ExceptionFactoryOne) accessField(33190);
    }

    public void setTerminal(ExceptionFactoryOne terminal) {
        accessField(115544, terminal);
    }
}
