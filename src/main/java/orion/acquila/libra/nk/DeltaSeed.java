package orion.acquila.libra.nk;

import orion.acquila.libra.net.SeedMixer;

/** Obfuscator seed, of the same family as SeedMixer.nextInt: the runtime key its callers mix their constants with. */
public final class DeltaSeed {
    public static int value() {
        return SeedMixer.nextInt();
    }
}
