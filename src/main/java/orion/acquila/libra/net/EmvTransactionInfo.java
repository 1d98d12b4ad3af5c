package orion.acquila.libra.net;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.squareup.moshi.Json;

import java.util.List;

public class EmvTransactionInfo implements Parcelable {
    @Json(name = "mti")
    private String messageType;
    @Json(name = "isSCA")
    private boolean sca;
    @Json(name = "scaType")
    private int scaType;
    @Json(name = "emvElements")
    private List<ApiField> emvElements;

    public EmvTransactionInfo() {
        messageType = null;
        sca = false;
        scaType = 0;
        emvElements = null;
    }

    // Routes the call by the remainder of the id
    private Object handle(int id, Object... args) {
        int action = id % (SeedMixer.nextInt() ^ 0x3ab574e5);
        Object result;
        if (action != 252) {
            result = null;
            if (action != 1221) {
                switch (action) {
                    case 1:
                        result = emvElements;
                        break;
                    case 2:
                        result = messageType;
                        break;
                    case 3:
                        result = scaType;
                        break;
                    case 4:
                        result = sca;
                        break;
                    case 5:
                        emvElements = (List) args[0];
                        break;
                    case 6:
                        messageType = (String) args[0];
                        break;
                    case 7:
                        sca = (Boolean) args[0];
                        break;
                    case 8:
                        scaType = (Integer) args[0];
                        break;
                    default:
                        return null;
                }
            } else {
                Parcel dest = (Parcel) args[0];
                dest.writeString(messageType);
                dest.writeByte((byte) (sca ? 1 : 0));
                dest.writeInt(scaType);
            }
        } else {
            result = 0;
        }
        return result;
    }

    public Object call(int id, Object... args) {
        return handle(id, args);
    }

    public String getMessageType() {
        return (String) handle(83574);
    }
    public void setMessageType(String messageType) {
        handle(44250, messageType);
    }
    public boolean isSca() {
        return (Boolean) handle(14752);
    }
    public void setSca(boolean sca) {
        handle(94640, sca);
    }
    public int getScaType() {
        return (Integer) handle(68827);
    }
    public void setScaType(int scaType) {
        handle(22130, scaType);
    }
    public List<ApiField> getEmvElements() {
        return (List) handle(111840);
    }
    public void setEmvElements(List<ApiField> emvElements) {
        handle(57768, emvElements);
    }

    public EmvTransactionInfo(Parcel in) {
        messageType = in.readString();
        sca = in.readByte() != 0;
        scaType = in.readInt();
    }

    @Override
    public int describeContents() {
        return (Integer) handle(113320);
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        handle(109373, dest, flags);
    }

    public static final Creator<EmvTransactionInfo> CREATOR = new ParcelableCreator();
}
