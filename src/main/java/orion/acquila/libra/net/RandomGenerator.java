package orion.acquila.libra.net;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class RandomGenerator {
    public static int nextInt() {
        return SeedMixer.nextInt();
    }
}
