package orion.acquila.libra.net;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class MaskSource {
    public static int next() {
        return SeedMixer.nextInt();
    }
    public static int value() {
        return SeedMixer.nextInt();
    }
    public static int nextInt() {
        return SeedMixer.nextInt();
    }
    public static int seed() {
        return SeedMixer.nextInt();
    }
    public static int nextMask() {
        return SeedMixer.nextInt();
    }
    public static int getMask() {
        return SeedMixer.nextInt();
    }
}
