package orion.acquila.libra.net;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/** The card data the engine sends to the acquirer: the data, its attestation, the MAC's KSN and the PIN data. */
public class DataPacket implements Parcelable {
    public static final Parcelable.Creator CREATOR = new DataPacketCreator();

    private String data;
    private String attestData;
    private String macKsn;
    private PinData pinData;

    public DataPacket() {
    }

    /** Reads what writeToParcel wrote; the PIN data is not parcelled. */
    public DataPacket(Parcel parcel) {
        this.data = parcel.readString();
        this.attestData = parcel.readString();
        this.macKsn = parcel.readString();
    }

    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
    public String getAttestData() { return attestData; }
    public void setAttestData(String attestData) { this.attestData = attestData; }
    public String getMacKsn() { return macKsn; }
    public void setMacKsn(String macKsn) { this.macKsn = macKsn; }
    public PinData getPinData() { return pinData; }
    public void setPinData(PinData pinData) { this.pinData = pinData; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        parcel.writeString(data);
        parcel.writeString(attestData);
        parcel.writeString(macKsn);
    }
}
