package orion.acquila.libra.net;

import com.squareup.moshi.Json;

public class KeyExchangeRequest {

    @Json(name = "clientExchangeKey")
    private String clientExchangeKey;

    @Json(name = "pinAppVersion")
    private String pinAppVersion;

    @Json(name = "pkFingerprint")
    private String pkFingerprint;

    private Object fieldAccess(int opcode, Object... args) {
        switch (opcode % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            case 1: {
                this.clientExchangeKey = (String) args[0];
                break;
            }
            case 2: {
                this.pkFingerprint = (String) args[0];
                break;
            }
            case 3: {
                this.pinAppVersion = (String) args[0];
                break;
            }
            default:
                return null;
        }
        return null;
    }


    public void setClientExchangeKey(String clientExchangeKey) {
        dispatch(47932, clientExchangeKey);
    }

    public void setPinAppVersion(String pinAppVersion) {
        dispatch(72514, pinAppVersion);
    }

    public void setPkFingerprint(String pkFingerprint) {
        dispatch(83574, pkFingerprint);
    }

    public Object dispatch(int opcode, Object... args) {
        return fieldAccess(opcode, args);
    }
}
