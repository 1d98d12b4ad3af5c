package corvus.dorado.volans.codec;

/** Obfuscator seed; its value is fixed by ShortTable (46 entries) and SurrogateClass (range 63488). */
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
