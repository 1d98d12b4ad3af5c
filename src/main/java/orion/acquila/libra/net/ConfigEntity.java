package orion.acquila.libra.net;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class ConfigEntity {
    @PrimaryKey
    public int rowKey = 1;

    private byte[] data;

    // Selector branch 1 reads the data, branch 2 stores it
    private Object handle(int selector, Object... args) {
        int branch = selector % (SelectorKey.value() ^ 0x3ab574e5);
        if (branch == 1) {
            return data;
        }
        if (branch == 2) {
            data = (byte[]) args[0];
        }
        return null;
    }

    public Object dispatch(int selector, Object... args) {
        return handle(selector, args);
    }

    public byte[] getData() { return (byte[]) handle(95863); }
    public void setData(byte[] data) { handle(41788, new Object[]{data}); }

    public static boolean isAboveThreshold(float ratio) {
        return ratio > StateHolder.ratio;
    }
}
