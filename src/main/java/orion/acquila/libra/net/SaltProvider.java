package orion.acquila.libra.net;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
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
