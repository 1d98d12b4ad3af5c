package orion.acquila.libra.net;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import j3.o_2;

import java.util.List;

public class QrTransactionData implements Parcelable {

    @o_2(name = "qrTransactionId")
    private String qrTransactionId = null;
    @o_2(name = "callState")
    private int callState = 0;

    @o_2(name = "customData")
    private List<ApiField> customData;
    @o_2(name = "qrFlowType")
    private int qrFlowType = 0;


    @o_2(name = "pinData")
    private PinData pinData;

    public QrTransactionData() {
    }

    public List<ApiField> getCustomData() {
        return customData;
    }

    public void setCustomData(List<ApiField> customData) {
        this.customData = customData;
    }

    public QrTransactionData(Parcel in) {

        this.qrTransactionId = in.readString();
        this.callState = in.readInt();
        this.qrFlowType = in.readInt();
    }

    public static final Creator<QrTransactionData> CREATOR = new QrDataCreator();

    public void setQrTransactionId(String qrTransactionId) {
        this.qrTransactionId = qrTransactionId;
    }

    public void setCallStateType(CallStateType callStateType) {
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
