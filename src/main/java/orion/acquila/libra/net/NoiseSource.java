package orion.acquila.libra.net;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class NoiseSource {
    public static int nextNoise() {
        return SeedMixer.nextInt();
    }
    public static int value() {
        return SeedMixer.nextInt();
    }
    public static int nextInt() {
        return SeedMixer.nextInt();
    }
    public static int next() {
        return SeedMixer.nextInt();
    }
}
