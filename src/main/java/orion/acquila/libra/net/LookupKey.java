package orion.acquila.libra.net;

/** Obfuscator seed, of the same family as SeedMixer.nextInt: the runtime key its callers mix their constants with. */
public final class LookupKey {
    public static int value() {
        return SeedMixer.nextInt();
    }
}
