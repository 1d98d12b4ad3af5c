package orion.acquila.libra.net;

/** Obfuscator seed, of the same family as SeedMixer.nextInt: the runtime key its callers mix their constants with. */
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
