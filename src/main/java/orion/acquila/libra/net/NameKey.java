package orion.acquila.libra.net;

/** Obfuscator seed, of the same family as RandomSource.getSeedInt: the runtime key its callers mix their constants with. */
public final class NameKey {
    public static int value() {
        return RandomSource.getSeedInt();
    }
}
