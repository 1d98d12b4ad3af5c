package orion.acquila.libra.net;

public class Crc16Util {

    public static char crc16(byte[] data, int offset, int length) {
        return (Character) computeCrc16(20895, data, offset, length);
    }

    // Table-driven CRC-16 starting from 0xFFFF
    public static Object computeCrc16(int opcode, Object... args) {
        switch (opcode % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            case 2: {
                byte[] data = (byte[]) args[0];
                int offset = (Integer) args[1];
                int length = (Integer) args[2];
                int crc = 65535;
                for (int index = 0; index < length; index++) {
                    int shifted = crc << 8 & 0xffff;
                    int[] table = Crc16Table.values;
                    int high = (crc >> 8) & 0xffff;
                    int current = data[index + offset] & 0xff;
                    int entry = table[high ^ current];
                    crc = entry ^ shifted;
                }
                return (char) crc;
            }
            default:
                return null;
        }
    }
}
