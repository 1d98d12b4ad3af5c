package orion.acquila.libra.net;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A stored (encrypted) data blob under a numeric key. */
@Entity
public class DataRecord {
    @PrimaryKey
    public int recordKey = 1;
    private byte[] data;

    public byte[] getData() { return data; }
    public void setData(byte[] data) { this.data = data; }
}
