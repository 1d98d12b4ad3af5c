package orion.acquila.libra.net;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class KeyMixSource {
    public static int value() {
        return SeedMixer.nextInt();
    }
}
