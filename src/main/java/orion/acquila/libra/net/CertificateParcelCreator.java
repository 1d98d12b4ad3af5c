package orion.acquila.libra.net;

import android.os.Parcel;
import android.os.Parcelable;

class CertificateParcelCreator implements Parcelable.Creator {
    public CertificateParcelCreator() {}

    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel source) {
        return dispatchCreate(73967, source);
    }

    public CertificateParcel readCertificateParcel(Parcel source) {
        return (CertificateParcel) dispatchCreate(99550, source);
    }

    public Object dispatch(int opcode, Object... args) {
        return dispatchCreate(opcode, args);
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int size) {
        return (Object[]) dispatchCreate(78099, size);
    }

    public CertificateParcel[] createCertificateParcelArray(int size) {
        return (CertificateParcel[]) dispatchCreate(99551, size);
    }

    private Object dispatchCreate(int opcode, Object... args) {
        switch (opcode % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            case 1: {
                int argOffset = 0;
                Parcel source = (Parcel) args[argOffset];
                return new CertificateParcel(source);
            }
            case 2: {
                int argOffset2 = 0;
                int size = ((Integer) args[argOffset2]).intValue();
                return new CertificateParcel[size];

            }
            case 227: {
                int argOffset3 = 0;
                Parcel source = (Parcel) args[argOffset3];
                return readCertificateParcel(source);
            }
            case 672: {
                Integer count = (Integer) args[0];
                return createCertificateParcelArray(count);
            }
            default:
                return null;
        }
    }
}
