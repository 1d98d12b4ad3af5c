/*
 * Holds a merchant ID and a terminal ID that Moshi maps to JSON keys of the same names. Each
 * accessor sends its own control value to a private dispatcher, which reduces it modulo a
 * SeedMixer value XOR a fixed mask. Indices 1 and 2 read merchantId and terminalId, 3 and 4 assign
 * them from args[0], and any other index returns null.
 */
package orion.acquila.libra.net;

import com.squareup.moshi.Json;

/**
 * POJO for terminal information.
 */
public class TerminalInfo {

    @Json(name = "merchantId")
    private String merchantId;

    @Json(name = "terminalId")
    private String terminalId;

    private Object dispatchField(int control, Object... args) {
        int index = control % (SeedMixer.nextInt() ^ 0x3ab574e5);
        switch (index) {
            case 4:
                this.terminalId = (String) args[0];
                return null;
            case 3:
                this.merchantId = (String) args[0];
                return null;
            case 2:
                return this.terminalId;
            case 1:
                return this.merchantId;
        }
        return null;
    }

    public Object dispatch(int control, Object... args) {
        return dispatchField(control, args);
    }

    public void setTerminalId(String terminalId) {
        dispatchField(86034, terminalId);
    }

    public String getTerminalId() {
        return (String) dispatchField(113070);
    }

    public void setMerchantId(String merchantId) {
        dispatchField(106926, merchantId);
    }

    public String getMerchantId() {
        return (String) dispatchField(54077);
    }
}
