package orion.acquila.libra.net;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class CachedBlob {

    @PrimaryKey
    public int recordId = 1;

    private byte[] data;
    private boolean synced;

    private Object accessField(int op, Object... args) {
        switch (op % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            case 1:
                return this.data;
            case 2:
                return this.synced;
            case 3:
                this.data = (byte[]) args[0];
                return null;
            case 4:
                this.synced = (boolean) args[0];
                return null;
        }
        return null;
    }

    public byte[] getData() { return (byte[]) accessField(33184, new Object[]{  }); }

    public void setData(byte[] data) { accessField(94636, new Object[]{ data }); }

    public boolean isSynced() { return (boolean) accessField(56536, new Object[]{  }); }

    public void setSynced(boolean synced) { accessField(40561, new Object[]{ synced }); }

    public Object dispatch(int i, Object... args) { return accessField(i, args); }
}
