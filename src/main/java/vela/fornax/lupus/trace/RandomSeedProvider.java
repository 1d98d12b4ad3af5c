package vela.fornax.lupus.trace;

/** Obfuscator seed; its value is fixed by PositionMath (codes below 65536). */
public final class RandomSeedProvider {
    public static int nextInt5() {
        return 0x5bbd49cd;
    }
}
