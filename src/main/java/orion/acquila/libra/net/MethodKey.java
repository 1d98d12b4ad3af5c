package orion.acquila.libra.net;

/** Obfuscator seed, of the same family as SeedProvider.intSeed: the runtime key its callers mix their constants with. */
public final class MethodKey {
    public static int value() {
        return SeedProvider.intSeed();
    }
}
