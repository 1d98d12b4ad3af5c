/*
 * Moshi JSON model holding a hash string, a location and a failed approval message under fixed
 * JSON keys. Every getter and setter routes through dispatchAccess with its own op code, and the
 * remainder of that code decides which field is read or written. A remainder outside 1 to 6
 * changes nothing and returns null.
 */
package orion.acquila.libra.net;

import com.squareup.moshi.Json;

public class PosCheckRequest {
    @Json(
            name = "sha"
    )
    private String sha;
    @Json(
            name = "location"
    )
    private GeoLocation location;
    @Json(
            name = "failedApprovalMessage"
    )
    private TransactionData failedApprovalMessage;

    private Object dispatchAccess(int op, Object ... args) {
        // Remainders 1 to 3 read location, failedApprovalMessage and sha; 4 to 6 write them from
        // args[0] and return null.
        switch (op % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            case 1: {
                return location;
            }
            case 2: {
                return failedApprovalMessage;
            }
            case 3: {
                return sha;
            }
            case 4: {
                // A wrong argument type throws ClassCastException here rather than storing the
                // value.
                location = (GeoLocation)args[0];
                return null;
            }
            case 5: {
                failedApprovalMessage = (TransactionData)args[0];
                return null;
            }
            case 6: {
                sha = (String)args[0];
                return null;
            }
        }
        return null;
    }

    public void setLocation(GeoLocation v) {
        dispatchAccess(89721, v);
    }

    public TransactionData getFailedApprovalMessage() {
        return (TransactionData)dispatchAccess(15979);
    }

    public void setSha(String s) {
        dispatchAccess(41792, s);
    }

    public void setFailedApprovalMessage(TransactionData fail) {
        dispatchAccess(109386, fail);
    }

    public String getSha() {
        return (String)dispatchAccess(66369);
    }

    public Object dispatch(int op, Object ... args) {
        return dispatchAccess(op, args);
    }

    public GeoLocation getLocation() {
        return (GeoLocation)dispatchAccess(92176);
    }
}
