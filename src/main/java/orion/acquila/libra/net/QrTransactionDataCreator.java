/*
 * Parcelable.Creator for QrTransactionData whose framework methods and typed variants all send op
 * codes to execute. Remainders 1 and 2 build an object from a Parcel or an array of the requested
 * size. Remainders 227 and 672 call back into the typed methods, which run execute again with
 * their own codes.
 */
package orion.acquila.libra.net;

import android.os.Parcel;
import android.os.Parcelable;

class QrTransactionDataCreator implements Parcelable.Creator {
    public QrTransactionData createFromParcelTyped(Parcel parcel) {
        return (QrTransactionData)this.execute(61451, parcel);
    }

    public QrTransactionData[] newArrayTyped(int size) {
        return (QrTransactionData[])this.execute(6147, size);
    }

    private Object execute(int op, Object... args) {
        switch(op % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            case 1:
                Parcel source = (Parcel)args[0];
                return new QrTransactionData(source);
            case 2:
                int size = (Integer)args[0];
                // The new array's elements are all null.
                return new QrTransactionData[size];
            case 227:
                // This re-entry passes through execute a second time with 61451, so what is
                // finally built depends on that second remainder.
                return this.createFromParcelTyped((Parcel)args[0]);
            case 672:
                return this.newArrayTyped((Integer)args[0]);
            default:
                return null;
        }
    }

    public Object dispatch(int op, Object... args) {
        return this.execute(op, args);
    }

    @Override
    public Object[] newArray(int size) {
        return (Object[])this.execute(55977, size);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return this.execute(71509, parcel);
    }

    public QrTransactionDataCreator() {
    }
}
