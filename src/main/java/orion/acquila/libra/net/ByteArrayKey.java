package orion.acquila.libra.net;

import java.util.Arrays;

public class ByteArrayKey implements Comparable {
    public final byte[] bytes;

    public ByteArrayKey(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public int compareTo(Object o) {
        ByteArrayKey other = (ByteArrayKey) o;
        return compareBytes(other);
    }

    @Override
    public boolean equals(Object o) {
        ByteArrayKey other = (ByteArrayKey) o;
        return Arrays.equals(bytes, other.bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    public int compareBytes(ByteArrayKey other) {
        int lengthResult = bytes.length - other.bytes.length;
        if (lengthResult != 0) {
            return lengthResult;
        }
        for (int i = 0; i < bytes.length; i++) {
            int result = bytes[i] - other.bytes[i];
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            Object[] formatArgs = {b};
            int seed = SecureRandomSource.randomInt();
            int mask = (~seed | 0x90876e61) & (0x6f78919e | seed);
            int salt = KeySlotTable.getHashSeedInt();
            short key = (short) (mask & ~salt | ~mask & salt);
            // decode the obfuscated format pattern
            int[] codePoints = new int[4];
            CharReader reader = new CharReader("");
            int length = 0;
            while (reader.hasNext()) {
                int raw = reader.nextChar();
                Transform t = Transform.select(raw);
                int decoded = t.rotate(raw);
                int shift = key + key + key + length;
                codePoints[length] = t.mix(shift + decoded);
                length++;
            }
            sb.append(String.format(new String(codePoints, 0, length), formatArgs));
        }
        return sb.toString();
    }
}
