package orion.acquila.libra.net;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class DynamicSeedHandler {
    public static int generateIntFromSeed2() {
        return SeedMixer.nextInt();
    }
}
