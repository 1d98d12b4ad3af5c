package orion.acquila.libra.nk;

import orion.acquila.libra.net.SeedMixer;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class EtaSeed {
    public static int value() {
        return SeedMixer.nextInt();
    }
}
