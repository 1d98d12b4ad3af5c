package orion.acquila.libra.net;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class ShiftProvider {
    public static int get() {
        return SeedMixer.nextInt();
    }
    public static int intSeed() {
        return SeedMixer.nextInt();
    }
    public static int nextShift() {
        return SeedMixer.nextInt();
    }
    public static int nextInt4() {
        return SeedMixer.nextInt();
    }
    public static int nextInt() {
        return SeedMixer.nextInt();
    }
}
