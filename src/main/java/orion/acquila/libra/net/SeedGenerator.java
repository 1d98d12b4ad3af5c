package orion.acquila.libra.net;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class SeedGenerator {
    public static int getSeedInt() {
        return SeedMixer.nextInt();
    }
    public static int generate() {
        return SeedMixer.nextInt();
    }
    public static int nextInt() {
        return SeedMixer.nextInt();
    }
}
