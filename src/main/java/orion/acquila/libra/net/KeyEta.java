package orion.acquila.libra.net;

/** Obfuscator seed, of the same family as SeedMixer.nextInt: the runtime key its callers mix their constants with. */
public final class KeyEta {
    public static int get() {
        return SeedMixer.nextInt();
    }
}
