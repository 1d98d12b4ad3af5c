package orion.acquila.libra.net;

/** Lookup table of the CRC-16 that Crc16Util computes (polynomial 0x1021, most significant bit first). */
public final class Crc16Table {
    public static final int[] values = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            int crc = i << 8;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
            values[i] = crc & 0xffff;
        }
    }
}
