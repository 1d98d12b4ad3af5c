package orion.acquila.libra.net;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class StepSource {
    public static int getStep() {
        return SeedMixer.nextInt();
    }
}
