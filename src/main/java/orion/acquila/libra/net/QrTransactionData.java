/*
 * Carries the state of a QR transaction, mapped to JSON by Moshi through the @Json keys and passed
 * between Android components as a Parcelable. Only qrTransactionId, callState and qrFlowType cross
 * a Parcel, and they are written and read in that same order. A copy rebuilt from a Parcel
 * therefore has customData and pinData left null.
 */
package orion.acquila.libra.net;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.squareup.moshi.Json;

import java.util.List;

public class QrTransactionData implements Parcelable {

    @Json(name = "qrTransactionId")
    private String qrTransactionId = null;
    @Json(name = "callState")
    private int callState = 0;

    @Json(name = "customData")
    private List<ApiField> customData;
    @Json(name = "qrFlowType")
    private int qrFlowType = 0;


    @Json(name = "pinData")
    private PinData pinData;

    public QrTransactionData() {
    }

    public List<ApiField> getCustomData() {
        return customData;
    }

    public void setCustomData(List<ApiField> customData) {
        this.customData = customData;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side requires
     * changing the other.
     */
    public QrTransactionData(Parcel in) {

        this.qrTransactionId = in.readString();
        this.callState = in.readInt();
        this.qrFlowType = in.readInt();
    }

    /**
     * Android looks up this static field by name to recreate instances from a Parcel.
     */
    public static final Creator<QrTransactionData> CREATOR = new QrTransactionDataCreator();

    public void setQrTransactionId(String qrTransactionId) {
        this.qrTransactionId = qrTransactionId;
    }

    public void setCallStateType(CallStateType callStateType) {
        // Calls ordinal on the argument, so passing null throws NullPointerException.
        this.callState = callStateType.ordinal();
    }

    public void setQrFlowType(int qrFlowType) {
        this.qrFlowType = qrFlowType;
    }

    public int getQrFlowType() {
        return qrFlowType;
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }


    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.qrTransactionId);
        dest.writeInt(this.callState);
        dest.writeInt(this.qrFlowType);

    }

    public void setPinData(PinData pinData) {
        this.pinData = pinData;
    }

}
