package orion.acquila.libra.net;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class BiasSource {
    public static int getBias() {
        return SeedMixer.nextInt();
    }
}
