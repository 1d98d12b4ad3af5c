package orion.acquila.libra.net;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class KeySource {
    public static int nextInt() {
        return SeedMixer.nextInt();
    }
    public static int get() {
        return SeedMixer.nextInt();
    }
    public static int value() {
        return SeedMixer.nextInt();
    }
}
