package orion.acquila.libra.net;

import android.os.Parcel;
import android.os.Parcelable;

class DataPacketCreator implements Parcelable.Creator {
    public DataPacketCreator() {}

    private Object dispatchCreate(int opcode, Object... args) {
        switch (opcode % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            case 1: {
                Parcel p = (Parcel) args[0];
                return new DataPacket(p);
            }
            case 2: {
                return new DataPacket[(Integer) args[0]];
            }
            case 227: {
                return readDataPacket((Parcel) args[0]);
            }
            case 672: {
                return createDataPacketArray((Integer) args[0]);
            }
            default:
                return null;
        }
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int opcode = 29723;
        return dispatchCreate(opcode, parcel);
    }

    public DataPacket readDataPacket(Parcel parcel) {
        int opcode = 104466;
        Object[] args = {parcel};
        return (DataPacket) dispatchCreate(opcode, args);
    }

    public Object dispatch(int opcode, Object... args) {
        return dispatchCreate(opcode, args);
    }

    @Override
    public Object[] newArray(int i) {
        return (Object[]) dispatchCreate(110053, i);
    }

    public DataPacket[] createDataPacketArray(int i) {
        return (DataPacket[]) dispatchCreate(6147, i);
    }
}
