package orion.acquila.libra.net;

public class CryptoPayload {
    private byte[] data;
    private byte[] key;
    private int length;
    private int type;

    public void setData(final byte[] data) {
        this.data = data;
    }

    public void setKey(final byte[] key) {
        this.key = key;
    }

    public void setLength(final int length) {
        this.length = length;
    }

    public void setType(final int type) {
        this.type = type;
    }

    public byte[] getData() {
        return data;
    }

    public byte[] getKey() {
        return key;
    }

    public int getLength() {
        return length;
    }

    public int getType() {
        return type;
    }
}
