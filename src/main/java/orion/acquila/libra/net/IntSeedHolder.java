package orion.acquila.libra.net;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class IntSeedHolder {
    public static int intSeed() {
        return SeedMixer.nextInt();
    }
}
