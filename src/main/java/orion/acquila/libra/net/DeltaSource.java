package orion.acquila.libra.net;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class DeltaSource {
    public static int getDelta() {
        return SeedMixer.nextInt();
    }
}
