/*
 * Parcelable.Creator for AttestationInfo, whose four entry points all pass fixed ids to
 * dispatchCreator. Remainder 1 builds an AttestationInfo from the parcel, and remainder 2
 * allocates an array of the requested size. Remainders 227 and 672 route back through
 * createFromParcelImpl and newArrayImpl with their own ids. Other remainders return null.
 */
package orion.acquila.libra.net;

import android.os.Parcel;
import android.os.Parcelable;

class ResultParcelCreator implements Parcelable.Creator {
    public ResultParcelCreator() {
    }

    private Object dispatchCreator(int id, Object... args) {
        int selector = id % (0x3ab574e5 ^ SeedMixer.nextInt());
        Object obj;
        if (selector != 1) {
            switch (selector) {
                case 2:
                    obj = new AttestationInfo[((Integer) args[0]).intValue()];
                    break;
                case 227:
                    // Re-enters the dispatcher with another id, so the outcome depends on that
                    // id's remainder in turn.
                    obj = createFromParcelImpl((Parcel) args[0]);
                    break;
                case 672:
                    obj = newArrayImpl(((Integer) args[0]).intValue());
                    break;
                default:
                    return null;
            }
        } else {
            obj = new AttestationInfo((Parcel) args[0]);
        }
        return obj;
    }

    public Object dispatch(int id, Object... args) {
        return dispatchCreator(id, args);
    }

    public AttestationInfo createFromParcelImpl(Parcel parcel) {
        return (AttestationInfo) dispatchCreator(29497, parcel);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return dispatchCreator(39555, parcel);
    }

    public AttestationInfo[] newArrayImpl(int size) {
        return (AttestationInfo[]) dispatchCreator(4918, Integer.valueOf(size));
    }

    @Override
    public Object[] newArray(int size) {
        // The typed AttestationInfo array is returned as Object[], which array covariance allows.
        return (Object[]) dispatchCreator(32626, Integer.valueOf(size));
    }
}
