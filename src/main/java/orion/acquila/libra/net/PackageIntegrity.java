package orion.acquila.libra.net;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class PackageIntegrity {
    public static int getSeedInt() {
        return SeedMixer.nextInt();
    }
}
