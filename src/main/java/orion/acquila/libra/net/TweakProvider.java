package orion.acquila.libra.net;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class TweakProvider {
    public static int nextTweak() {
        return SeedMixer.nextInt();
    }
}
