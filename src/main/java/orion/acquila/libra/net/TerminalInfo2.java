/*
 * A Moshi JSON model carrying a merchant key and an optional child terminal id, with the JSON key
 * names set by the @Json annotations. Getters and setters route through dispatch by numeric code,
 * and invoke exposes that dispatch.
 */
package orion.acquila.libra.net;

import com.squareup.moshi.Json;

public class TerminalInfo2 {
    @Json(name = "mmamkKsn")
    private String merchantKey;

    @Json(name = "childTerminalId")
    private String childTerminalId;

    /**
     * Leaves childTerminalId null.
     */
    public TerminalInfo2(String key) {
        merchantKey = key;
    }

    public TerminalInfo2(String merchantKey, String childTerminalId) {
        this.merchantKey = merchantKey;
        this.childTerminalId = childTerminalId;
    }

    private Object dispatch(int op, Object... args) {
        // Remainders 1 and 2 read a field, and 3 and 4 assign args[0]. Other remainders return
        // null and change nothing.
        switch (op % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            case 2:
                return childTerminalId;
            case 1:
                return merchantKey;
            case 4:
                childTerminalId = (String) args[0];
                return null;
            case 3:
                merchantKey = (String) args[0];
                return null;
            default:
                return null;
        }
    }

    public Object invoke(int op, Object... args) {
        return dispatch(op, args);
    }

    public String getChildTerminalId() {
        return (String) dispatch(40558);
    }

    public String getMerchantKey() {
        return (String) dispatch(74971);
    }

    public void setChildTerminalId(String childTerminalId) {
        dispatch(27042, childTerminalId);
    }

    public void setMerchantKey(String merchantKey) {
        dispatch(116758, merchantKey);
    }
}
