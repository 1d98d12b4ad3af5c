package orion.acquila.libra.net;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class DecodingUtils {
    public static int getSeed() {
        return SeedMixer.nextInt();
    }
}
