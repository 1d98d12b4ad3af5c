package orion.acquila.libra.net;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class MaskProvider {
    public static int nextInt() {
        return SeedMixer.nextInt();
    }
    public static int nextMask() {
        return SeedMixer.nextInt();
    }
    public static int get() {
        return SeedMixer.nextInt();
    }
    public static int intSeed() {
        return SeedMixer.nextInt();
    }
    public static int getSeedInt() {
        return SeedMixer.nextInt();
    }
    public static int getMask() {
        return SeedMixer.nextInt();
    }
}
