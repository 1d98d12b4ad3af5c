package orion.acquila.libra.net;

/** Obfuscator seed, of the same family as SeedMixer.nextInt: the runtime key its callers mix their constants with. */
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
