package vela.fornax.lupus.trace;

/** Obfuscator seed, of the same family as ValueProvider.getCachedInt: the runtime key its callers mix their constants with. */
public final class NonceSource {
    public static int nextSeed() {
        return ValueProvider.getCachedInt();
    }
}
