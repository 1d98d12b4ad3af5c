package corvus.dorado.volans.codec;

/** Obfuscator seed; its value is fixed by the size of ShortTable's table (46 entries) that its static block makes. */
public final class KeyShortFirst {
    public static int key() {
        return 0x0f7ad58b;
    }
    public static int nextShort() {
        return 0x0f7ad58b;
    }
    public static int value() {
        return 0x0f7ad58b;
    }
    public static int nextInt() {
        return 0x0f7ad58b;
    }
    public static int getHash() {
        return 0x0f7ad58b;
    }
}
