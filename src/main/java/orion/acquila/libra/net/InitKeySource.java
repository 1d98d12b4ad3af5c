package orion.acquila.libra.net;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class InitKeySource {
    public static int nextKey() {
        return SeedMixer.nextInt();
    }
}
