package orion.acquila.libra.net;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class ModeManager {
    public static int getValue() {
        return SeedMixer.nextInt();
    }
}
