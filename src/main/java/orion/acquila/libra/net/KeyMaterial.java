/*
 * Holds six byte arrays that are set together by the full constructor. Each getter sends a fixed
 * id through readPart, which picks an array from the remainder of that id modulo the runtime key;
 * remainders 1 through 6 map to the fields out of order. The static mix method does not touch
 * these fields: it adds n to SdkConfig2.retryCount and calls Setting.applyLevel a number of times
 * that depends on that sum.
 */
package orion.acquila.libra.net;

public class KeyMaterial {
    private byte[] part1;
    private byte[] part2;
    private byte[] part3;
    private byte[] part4;
    private byte[] part5;
    private byte[] part6;

    public KeyMaterial(byte[] byArray, byte[] byArray2, byte[] byArray3, byte[] byArray4, byte[] byArray5, byte[] byArray6) {
        super();
        this.part1 = byArray;
        this.part2 = byArray2;
        this.part3 = byArray3;
        this.part4 = byArray4;
        this.part5 = byArray5;
        this.part6 = byArray6;
    }

    /**
     * Leaves every part null, and no shown method assigns them afterwards.
     */
    public KeyMaterial() {
        super();
    }

    // Selects a part by the id reduced with the runtime key.
    private Object readPart(int id, Object... args) {
        byte[] part;
        // Remainder 1 returns part6 and remainder 3 returns part1; any remainder outside 1 to 6,
        // including a negative one, gives null.
        switch (id % (MtKey.nextInt() ^ 0x3ab574e5)) {
            case 1:
                part = this.part6;
                break;
            case 2:
                part = this.part5;
                break;
            case 3:
                part = this.part1;
                break;
            case 4:
                part = this.part2;
                break;
            case 5:
                part = this.part3;
                break;
            case 6:
                part = this.part4;
                break;
            default:
                return null;
        }
        return part;
    }

    public Object invoke(int id, Object... args) {
        return readPart(id, args);
    }

    public byte[] getPart1() {
        return (byte[]) readPart(120445);
    }

    public byte[] getPart2() {
        return (byte[]) readPart(86034);
    }

    public byte[] getPart3() {
        return (byte[]) readPart(29501);
    }

    public byte[] getPart4() {
        return (byte[]) readPart(60227);
    }

    public byte[] getPart5() {
        return (byte[]) readPart(17208);
    }

    public byte[] getPart6() {
        return (byte[]) readPart(119214);
    }

    public static void mix(int n) {
        // retryCount is only read here; the sum is kept in a local.
        int sum = SdkConfig2.retryCount;
        int addend = n;
        // Bitwise addition of n to the stored value.
        while (addend != 0) {
            int partial = sum ^ addend;
            addend = (sum & addend) << 1;
            sum = partial;
        }
        // Java's % keeps the sign, and step advances by 4, so applyLevel runs once for count 1 to
        // 4, twice for 5 to 7, and never for 0 or a negative count.
        int count = sum % 8;
        for (int step = 0; step < count; step += 4) {
            Setting.applyLevel(n);
        }
    }
}
