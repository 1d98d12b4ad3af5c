package orion.acquila.libra.net;

import java.io.ByteArrayOutputStream;

/**
 * Frames a ResponseHolder for the secure element as TransactionDispatcher.parseResponse reads it:
 * 0x02, length (2 bytes), type, status, data, checksum (2 bytes, CRC-16 of type, status and data),
 * 0x03. It also keeps the status text of the obfuscator's opaque code.
 */
public final class Launcher4 {
    public static String status = "";

    public static byte[] toBytes(ResponseHolder holder) {
        byte[] data = holder.getData() == null ? new byte[0] : holder.getData();
        byte[] body = new byte[data.length + 2];
        body[0] = (byte) (holder.getPayload() == null ? 0 : holder.getPayload().ordinal());
        body[1] = (byte) (holder.getStatus() == null ? 0 : holder.getStatus().ordinal());
        System.arraycopy(data, 0, body, 2, data.length);
        char crc = Crc16Util.crc16(body, 0, body.length);
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(0x02);
        frame.write(body.length >> 8);
        frame.write(body.length);
        frame.write(body, 0, body.length);
        frame.write(crc >> 8);
        frame.write(crc);
        frame.write(0x03);
        return frame.toByteArray();
    }
}
