package orion.acquila.libra.net;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class RandomSeed {
    public static int randomInt() {
        return SeedMixer.nextInt();
    }
}
