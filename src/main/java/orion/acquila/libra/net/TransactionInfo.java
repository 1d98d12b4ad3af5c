/*
 * Holds three strings that Moshi maps to the JSON names mti, transactionId and transactionMti,
 * with every accessor routed through handleField using a fixed key.
 */
package orion.acquila.libra.net;

import com.squareup.moshi.Json;

public class TransactionInfo {

    @Json(name = "mti")
    private String mti;

    @Json(name = "transactionId")
    private String transactionId;

    @Json(name = "transactionMti")
    private String transactionMti;

    /**
     * The remainder of n against the seed selects the case: 1–3 return a field, and 4–6 store
     * args[0] cast to String. Any other remainder changes nothing and returns null. A write case
     * called without arguments throws ArrayIndexOutOfBoundsException.
     */
    private Object handleField(int n, Object... args) {
        Object result = null;
        switch (n % (DispatchSeed.value() ^ 0x3AB574E5)) {
            case 0x1: result = this.mti; break;
            case 0x2: result = this.transactionId; break;
            case 0x3: result = this.transactionMti; break;
            case 0x4: this.mti = (String) args[0]; break;
            case 0x5: this.transactionId = (String) args[0]; break;
            case 0x6: this.transactionMti = (String) args[0]; break;
            default: break;
        }
        return result;
    }

    public Object dispatch(int n, Object... args) {
        return handleField(n, args);
    }

    public void setTransactionMti(String v) {
        handleField(104471, v);
    }

    public String getTransactionId() {
        return (String) handleField(6147);
    }

    public void setMti(String v) {
        handleField(87263, v);
    }

    public String getTransactionMti() {
        return (String) handleField(20896);
    }

    public String getMti() {
        return (String) handleField(111840);
    }

    public void setTransactionId(String v) {
        handleField(65142, v);
    }
}
