package corvus.dorado.volans.codec;

/** Obfuscator seed; its value is fixed by SurrogateClass (code points from 2048). */
public final class KeyShortSecond {
    public static int value() {
        return 0x885f8b7d;
    }
}
