package orion.acquila.libra.net;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class PatternKey {
    public static int get() {
        return SeedMixer.nextInt();
    }
}
