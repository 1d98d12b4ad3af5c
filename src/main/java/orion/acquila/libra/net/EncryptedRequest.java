package orion.acquila.libra.net;

import com.squareup.moshi.Json;

public class EncryptedRequest {

    @Json(name = "encData")
    private String encData;

    @Json(name = "acquirerId")
    private long acquirerId;

    @Json(name = "ksn")
    
    private String ksn;

    @Json(name = "attestMac")
    
    private String attestMac;

    @Json(name = "attestMacKsn")

    private String attestMacKsn;

    @Json(name = "encKey")
    
    private String encKey;

    @Json(name = "sdkVersion")
    private String sdkVersion;


    public EncryptedRequest() {

    }

    public EncryptedRequest(final String encData, final long acquirerId, final String ksn) {
        this.encData = encData;
        this.acquirerId = acquirerId;
        this.ksn = ksn;
    }

    public EncryptedRequest( String encData,long acquirerId, String ksn,String attestMac,String attestMacKsn) {
        this.encData = encData;
        this.acquirerId = acquirerId;
        this.ksn = ksn;
        this.attestMac = attestMac;
        this.attestMacKsn = attestMacKsn;
    }

    public EncryptedRequest( String encData, String ksn) {
        this.encData = encData;
        this.ksn = ksn;
    }


    public EncryptedRequest( String encData,String encKey,long acquirerId,String sdkVersion) {
        this.encData = encData;
        this.encKey = encKey;
        this.acquirerId = acquirerId;
        this.sdkVersion = sdkVersion;
    }


    private Object accessField(int opcode, Object... args)
    {
        switch(opcode % (DispatchKey.get() ^ 0x3ab574e5)){
            case 1:
                return acquirerId;
            case 2:
                return attestMac;
            case 3:
                return attestMacKsn;
            case 4:
                return encData;
            case 5:
                return encKey;
            case 6:
                return ksn;
            case 7:
                return sdkVersion;
            case 8:
                acquirerId = (long) args[0];
                break;
            case 9:
                attestMac = (String) args[0];
                break;
            case 10:
                attestMacKsn = (String) args[0];
                break;
            case 11:
                encData = (String) args[0];
                break;
            case 12:
                encKey = (String) args[0];
                break;
            case 13:
                ksn = (String) args[0];
                break;
            case 14:
                sdkVersion = (String) args[0];
                break;
            default:
                break;
        }

        return null;
    }

    public static String decodeText(String s, short key) {
        int[] buf = new int[s.length()];
        CharReader reader = new CharReader(s);
        int i = 0;
        while (reader.hasNext()) {
            int cp = reader.nextChar();
            Transform id = Transform.select(cp);
            int v = id.rotate(cp);
            short k = KeyTable.table[i % KeyTable.table.length];
            v = v + (k ^ (key + key + i));
            v = id.mix(v);
            buf[i] = v;
            i++;
        }
        return new String(buf, 0, i);
    }

    public void setEncData(String encData) {
        accessField(0x184e7, encData);

    }

    public Object dispatch(int opcode, Object... args) {
        return this.accessField(opcode, args);

    }

    public String getEncData() {
        return (String) accessField(0x189ac);

    }

    public void setAcquirerId(long acquirerId) {
        accessField(0x154e3, acquirerId);

    }

    public String getKsn() {
        return (String) accessField(0x124dd);

    }

    public String getAttestMac() {
        return (String) accessField(0x10cdd);

    }

    public String getAttestMacKsn() {
        return (String) accessField(0x11b46);

    }

    public long getAcquirerId() {
        return (long) accessField(0xce70);

    }

    public void setKsn(String ksn) {
        accessField(0x2b40, ksn);

    }

    public String getEncKey() {
        return (String) accessField(0x4cd6);

    }

    public void setAttestMac(String attestMac) {
        accessField(0x9e76, attestMac);

    }

    public String getSdkVersion() {
        return (String) accessField(0xc9a5);

    }

    public void setAttestMacKsn(String attestMacKsn) {
        accessField(0x6010, attestMacKsn);

    }

    public void setEncKey(String encKey) {
        accessField(0x1341, encKey);

    }

    public void setSdkVersion(String sdkVersion) {
        accessField(0x39aa, sdkVersion);

    }
    // A hidden string under a second key: emptied, so it is handed back as it is.
    public static String decodeText(String s, short key, short key2) { return s; }
}
