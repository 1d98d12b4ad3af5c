package orion.acquila.libra.net;

import com.squareup.moshi.Json;

public class AcquirerInfo {

    @Json(name = "packageName")
    private String packageName;

    @Json(name = "acquirerId")
    private long acquirerId;

    @Json(name = "version")
    private String version;

    // Routes the call by the remainder of the id
    public static Object invokeStatic(int id, Object... args) {
        int action = id % (SeedMixer.nextInt() ^ 0x3ab574e5);
        Object result;
        if (action != 8) {
            if (action != 9) {
                return null;
            }
            result = (char) (-1 - (-1 - (char) ((Byte) args[0]).byteValue() | 0xffffff00) << 8
                    | (char) ((Byte) args[1]).byteValue() & 0xff);
        } else {
            byte[] bytes = (byte[]) args[0];
            CryptoPayload payload = new CryptoPayload();
            payload.setData(null);
            payload.setLength(0);
            payload.setKey(null);
            payload.setType(0);
            short offset = (short) 1;
            if (bytes[0] != 0) {
                int sum = offset;
                int carry = 1;
                while (carry != 0) {
                    int partial = sum ^ carry;
                    carry = (carry & sum) << 1;
                    sum = partial;
                }
                short dataOffset = (short) sum;
                payload.setLength(bytes[offset]);
                byte[] data = new byte[payload.getType()];
                ByteArrays.copyRange(data, bytes, dataOffset, payload.getType());
                payload.setData(data);
                int dataLength = payload.getType();
                short typeOffset = (short) ((dataOffset & dataLength) + (dataLength | dataOffset));
                payload.setType(toChar(bytes[typeOffset], bytes[(typeOffset & 1) + (typeOffset | 1)]));
                if (payload.getLength() > 0) {
                    byte[] keyBytes = new byte[payload.getLength()];
                    ByteArrays.copyRange(keyBytes, bytes, (short) ((typeOffset & 2) + (typeOffset | 2)), payload.getLength());
                    payload.setKey(keyBytes);
                }
            }
            result = payload;
        }
        return result;
    }

    private Object handle(int id, Object... args) {
        int action = id % (SeedMixer.nextInt() ^ 0x3ab574e5);
        Object result = null;
        switch (action) {
            case 1:
                result = acquirerId;
                break;
            case 2:
                result = packageName;
                break;
            case 3:
                result = version;
                break;
            case 4:
                acquirerId = (Long) args[0];
                break;
            case 5:
                packageName = (String) args[0];
                break;
            case 6:
                version = (String) args[0];
                break;
            default:
                return null;
        }
        return result;
    }

    public static CryptoPayload parsePayload(byte[] bytes) {
        return (CryptoPayload) invokeStatic(77435, new Object[]{bytes});
    }


    public static char toChar(byte high, byte low) {
        return (Character) invokeStatic(50398, high, low);
    }

    public Object call(int id, Object... args) {

        return handle(id, args);
    }

    public long getAcquirerId() {
        return (Long) handle(87260);
    }

    public String getPackageName() {
        return (String) handle(65139);
    }

    public String getVersion() {
        return (String) handle(41789);
    }

    public void setAcquirerId(long acquirerId) {
        handle(27042, acquirerId);
    }

    public void setPackageName(String packageName) {
        handle(63913, packageName);
    }

    public void setVersion(String version) {
        handle(43021, version);
    }
}
