package orion.acquila.libra.net;

import com.squareup.moshi.Json;

public class DeviceAttestation {

    @Json(name = "deviceFingerprint")
    
    private String deviceFingerprint;


    @Json(name = "authenticationToken")
    
    private String authenticationToken;

    @Json(name = "attestationData")
    
    private AttestationInfo attestationData;


    public DeviceAttestation() {

    }


    private Object accessField(int opcode, Object... args)
    {
        switch(opcode % (DispatchKey.get() ^ 0x3ab574e5)){
            case 1:
                return attestationData;
            case 2:
                return authenticationToken;
            case 3:
                return deviceFingerprint;
            case 4:
                attestationData = (AttestationInfo) args[0];
                break;
            case 5:
                authenticationToken = (String) args[0];
                break;
            case 6:
                deviceFingerprint = (String) args[0];
                break;
            default:
                break;
        }

        return null;
    }

    public void setAttestationData(AttestationInfo attestationData) {
        accessField(0x4807, attestationData);

    }

    public String getDeviceFingerprint() {
        return (String) accessField(0x6006);

    }

    public Object dispatch(int opcode, Object... args) {
        return this.accessField(opcode, args);

    }

    public void setAuthenticationToken(String authenticationToken) {
        accessField(0x1a67e, authenticationToken);

    }

    public String getAuthenticationToken() {
        return (String) accessField(0xce72);

    }

    public void setDeviceFingerprint(String deviceFingerprint) {
        accessField(0x124de, deviceFingerprint);

    }

    public AttestationInfo getAttestationData() {
        return (AttestationInfo) accessField(0x18011);

    }
}
