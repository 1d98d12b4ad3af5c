package orion.acquila.libra.net;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class OffsetSource {
    public static int value() {
        return SeedMixer.nextInt();
    }
    public static int seed() {
        return SeedMixer.nextInt();
    }
}
