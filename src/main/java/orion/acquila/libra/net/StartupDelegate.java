package orion.acquila.libra.net;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class StartupDelegate {
    public static int nextInt4() {
        return SeedMixer.nextInt();
    }
}
