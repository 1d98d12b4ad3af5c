package orion.acquila.libra.net;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class StepSeed {
    public static int nextInt() {
        return SeedMixer.nextInt();
    }
    public static int value() {
        return SeedMixer.nextInt();
    }
}
