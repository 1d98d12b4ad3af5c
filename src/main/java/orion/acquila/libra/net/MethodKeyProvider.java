package orion.acquila.libra.net;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class MethodKeyProvider {
    public static int getSeedInt() {
        return SeedMixer.nextInt();
    }
}
