package orion.acquila.libra.net;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class TimingUtil {
    public static int getValue() {
        return SeedMixer.nextInt();
    }
}
