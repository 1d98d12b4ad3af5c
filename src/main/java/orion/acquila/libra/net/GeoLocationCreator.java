package orion.acquila.libra.net;

import android.os.Parcel;
import android.os.Parcelable;

class GeoLocationCreator implements Parcelable.Creator {
    public GeoLocationCreator() {}

    // Routes an opcode to the matching creator operation.
    private Object handle(int code, Object... args) {
        switch (code % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            case 1:
                return new GeoLocation((Parcel) args[0]);
            case 2:
                return new GeoLocation[((Integer) args[0]).intValue()];
            case 227:
                return createGeoLocation((Parcel) args[0]);
            case 672:
                return newGeoLocationArray((Integer) args[0]);
            default:
                return null;
        }
    }

    public GeoLocation createGeoLocation(Parcel in) {
        return (GeoLocation) handle(51619, in);
    }

    public Object dispatch(int id, Object... args) { return handle(id, args); }

    public GeoLocation[] newGeoLocationArray(int size) {
        return (GeoLocation[]) handle(2460, size);
    }

    @Override
    public Object createFromParcel(Parcel in) {
        return handle(34639, in);
    }

    @Override
    public Object[] newArray(int size) {
        return (Object[]) handle(30168, size);
    }
}
