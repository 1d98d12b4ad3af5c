package orion.acquila.libra.net;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class CodingUtil {
    public static int getHashSeedInt() {
        return SeedMixer.nextInt();
    }
}
