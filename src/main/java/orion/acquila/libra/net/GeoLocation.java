package orion.acquila.libra.net;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.squareup.moshi.Json;

public class GeoLocation implements Parcelable
{
    @Json(name = "latitude")
    private Double latitude = null;
    @Json(name = "longitude")
    private Double longitude = null;

    public GeoLocation() {
    }

    public GeoLocation(Parcel in) {
        if (in.readByte() == 0x00) {
            latitude = null;
        }
        else {
            latitude = in.readDouble();
        }
        if (in.readByte() == 0x00) {
            longitude = null;
        }
        else {
            longitude = in.readDouble();
        }
    }

    private Object dispatch2(int op, Object... args) {
        switch (op % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            case 4:
                this.longitude = (Double) args[0];
                return null;
            case 252:
                return 0;
            case 1221:
                Parcel dest = (Parcel) args[0];
                int flags = (int) args[1];
                if (this.latitude == null) {
                    dest.writeByte((byte) (0x00));
                }
                else {
                    dest.writeByte((byte) (0x01));
                    dest.writeDouble(this.latitude);
                }
                if (this.longitude == null) {
                    dest.writeByte((byte) (0x00));
                }
                else {
                    dest.writeByte((byte) (0x01));
                    dest.writeDouble(this.longitude);
                }
                return null;
            case 3:
                this.latitude = (Double) args[0];
                return null;
            case 2:
                return this.longitude;
            case 1:
                return this.latitude;
        }
        return null;
    }

    public Double getLatitude() {
        return (Double) dispatch2(23353, new Object[]{  });
    }

    public void setLatitude(Double latitude) {
        dispatch2(67599, new Object[]{ latitude });
    }

    @Override
    public int describeContents() {
        return (int) dispatch2(2710, new Object[]{  });
    }

    public void setLongitude(Double longitude) {
        dispatch2(62682, new Object[]{ longitude });
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dispatch2(119205, new Object[]{ dest, flags });
    }

    public Double getLongitude() {
        return (Double) dispatch2(106924, new Object[]{  });
    }

    public Object dispatch(int i, Object... args) { return dispatch2(i, args); }

    public static final Creator<GeoLocation> CREATOR = new GeoLocationCreator();
}
