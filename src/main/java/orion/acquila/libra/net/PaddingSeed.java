package orion.acquila.libra.net;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class PaddingSeed {
    public static int value() {
        return SeedMixer.nextInt();
    }
}
