package orion.acquila.libra.net;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class SeedSource {
    public static int nextSeed() {
        return SeedMixer.nextInt();
    }
    public static int next() {
        return SeedMixer.nextInt();
    }
    public static int intSeed() {
        return SeedMixer.nextInt();
    }
    public static int nextInt() {
        return SeedMixer.nextInt();
    }
    public static int value() {
        return SeedMixer.nextInt();
    }
    public static int seed() {
        return SeedMixer.nextInt();
    }
}
