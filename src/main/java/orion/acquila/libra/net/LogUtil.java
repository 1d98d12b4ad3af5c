package orion.acquila.libra.net;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class LogUtil {
    public static int randomSeed() {
        return SeedMixer.nextInt();
    }
}
