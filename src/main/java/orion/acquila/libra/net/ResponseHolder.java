/*
 * Holds a response code, a scheme status, raw data, a payload and frame metadata. code, status,
 * data and payload are read and written only through access, which picks the field and the
 * direction from the id modulo the runtime key. length, type and kind use plain accessors, and
 * kind has a setter but no getter.
 */
package orion.acquila.libra.net;

public class ResponseHolder {
    private int code;
    private CardScheme status;
    private byte[] data;
    private Constants payload;
    private int length;
    private FrameType type;
    private FrameKind kind;

    // Reads or writes a field selected by the id reduced with the runtime key.
    private Object access(int id, Object... args) {
        int selector = id % (MtKey.nextInt() ^ 0x3ab574e5);
        Object value = null;
        switch (selector) {
            case 1:
                value = this.data;
                break;
            case 2:
                value = this.status;
                break;
            case 3:
                // code is boxed to Integer here; getCode unboxes it, so a null result from an
                // unmatched id would throw there.
                value = this.code;
                break;
            case 4:
                value = this.payload;
                break;
            case 5:
                this.data = (byte[]) args[0];
                break;
            case 6:
                {
                    // Writes one byte in place; data must already be set and index must be within
                    // its length, or the array access throws.
                    int index = (Integer) args[0];
                    byte b = (Byte) args[1];
                    this.data[index] = b;
                    break;
                }
            case 7:
                this.status = (CardScheme) args[0];
                break;
            case 8:
                this.code = (Integer) args[0];
                break;
            case 9:
                this.payload = (Constants) args[0];
                break;
            // Any other remainder returns null without touching a field.
            default:
                return null;
        }
        return value;
    }

    public Object invoke(int id, Object... args) {
        return access(id, args);
    }

    public int getCode() {
        return (Integer) access(108155);
    }

    public CardScheme getStatus() {
        return (CardScheme) access(7376);
    }

    public byte[] getData() {
        return (byte[]) access(88489);
    }

    public Constants getPayload() {
        return (Constants) access(113072);
    }

    public void setCode(int n) {
        access(109389, n);
    }

    public void setStatus(CardScheme cardScheme) {
        access(20900, cardScheme);
    }

    public void setDataByte(int n, byte b) {
        // n and b are boxed to Integer and Byte, the exact types that case 6 casts to.
        access(92181, n, b);
    }

    public void setData(byte[] byArray) {
        // args[0] receives the byte array itself.
        access(52852, new Object[]{byArray});
    }

    public void setPayload(Constants constants) {
        access(31963, constants);
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public FrameType getType() {
        return type;
    }

    public void setType(FrameType type) {
        this.type = type;
    }

    public void setKind(FrameKind kind) {
        this.kind = kind;
    }
}
