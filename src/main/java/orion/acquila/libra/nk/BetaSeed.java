package orion.acquila.libra.nk;

import orion.acquila.libra.net.SeedProvider;

/** Obfuscator seed, of the same family as SeedProvider.intSeed: the runtime key its callers mix their constants with. */
public final class BetaSeed {
    public static int value() {
        return SeedProvider.intSeed();
    }
}
