package orion.acquila.libra.net;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class CryptoUtils {
    public static int nextInt() {
        return SeedMixer.nextInt();
    }
}
