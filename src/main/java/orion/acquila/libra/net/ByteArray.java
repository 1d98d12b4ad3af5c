package orion.acquila.libra.net;

import java.util.Arrays;

/** A TLV tag as a value: its bytes, compared by content. */
public final class ByteArray {
    public final byte[] bytes;

    public ByteArray(byte[] bytes) {
        this.bytes = bytes;
    }

    /** Whether the tag is constructed (bit 6 of its first byte), so that its value holds further TLVs. */
    public boolean isTextual() {
        return bytes.length > 0 && (bytes[0] & 0x20) != 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ByteArray && Arrays.equals(bytes, ((ByteArray) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    /** The tag in hex, as EMV writes tags (upper case). */
    public String toHex() {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }
}
