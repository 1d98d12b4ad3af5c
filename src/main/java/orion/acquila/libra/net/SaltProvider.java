package orion.acquila.libra.net;

/** Obfuscator seed, of the same family as SeedMixer.nextInt: the runtime key its callers mix their constants with. */
public final class SaltProvider {
    public static int nextInt() {
        return SeedMixer.nextInt();
    }
    public static int nextSalt() {
        return SeedMixer.nextInt();
    }
    public static int get() {
        return SeedMixer.nextInt();
    }
    public static int intSeed() {
        return SeedMixer.nextInt();
    }
}
