package orion.acquila.libra.nk;

import orion.acquila.libra.net.RandomSource;

/** Obfuscator seed, of the same family as RandomSource.getSeedInt: the runtime key its callers mix their constants with. */
public final class EtaSeed {
    public static int value() {
        return RandomSource.getSeedInt();
    }
}
