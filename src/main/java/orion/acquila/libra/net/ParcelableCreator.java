package orion.acquila.libra.net;

import android.os.Parcel;
import android.os.Parcelable;

class ParcelableCreator implements Parcelable.Creator<EmvTransactionInfo> {
    public ParcelableCreator() {}

    // Branches 1 and 2 build the objects, 227 and 672 forward to the typed methods
    private Object handle(int selector, Object... args) {
        int branch = selector % (SelectorKey.value() ^ 0x3ab574e5);
        if (branch == 1) {
            return new EmvTransactionInfo((Parcel) args[0]);
        }
        if (branch == 2) {
            return new EmvTransactionInfo[(Integer) args[0]];
        }
        if (branch == 227) {
            return createFromParcel((Parcel) args[0]);
        }
        if (branch == 672) {
            return newArray((Integer) args[0]);
        }
        return null;
    }

    public Object dispatch(int selector, Object... args) {
        return handle(selector, args);
    }

    @Override
    public EmvTransactionInfo createFromParcel(Parcel source) {
        return (EmvTransactionInfo) handle(6146, source);
    }

    @Override
    public EmvTransactionInfo[] newArray(int size) {
        return (EmvTransactionInfo[]) handle(29498, size);
    }
}
