package orion.acquila.libra.net;

import android.os.Parcel;
import android.os.Parcelable;

class ParcelableCreator2 implements Parcelable.Creator {

    public ParcelableCreator2() {}

    private Object dispatchCreator(int t, Object... args) {
        switch (t % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            case 2: // array of the given size
                int size = (Integer) args[0];
                return new TransactionData[size];

            case 672:   // delegates to newArrayOf
                return newArrayOf((Integer) args[0]);

            case 1:   // record read from the parcel
                Parcel in = (Parcel) args[0];
                return new TransactionData(in);

            case 227:   // delegates to createRecord
                return createRecord((Parcel) args[0]);

            default:
                return null;
        }
    }

    public Object dispatch(int i, Object... a) { return dispatchCreator(i, a); }

    public TransactionData[] newArrayOf(int size) {
        return (TransactionData[]) dispatchCreator(12292, size);
    }

    @Override
    public Object createFromParcel(Parcel in) {
        return dispatchCreator(7601, in);
    }

    @Override
    public Object[] newArray(int size) {
        return (Object[]) dispatchCreator(49832, size);
    }

    public TransactionData createRecord(Parcel in) {
        return (TransactionData) dispatchCreator(34413, in);
    }
}
