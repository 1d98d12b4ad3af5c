package orion.acquila.libra.net;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class ConstantSource {
    public static int next() {
        return SeedMixer.nextInt();
    }
    public static int randomInt() {
        return SeedMixer.nextInt();
    }
    public static int nextInt() {
        return SeedMixer.nextInt();
    }
}
