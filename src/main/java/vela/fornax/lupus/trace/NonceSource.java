package vela.fornax.lupus.trace;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class NonceSource {
    public static int nextSeed() {
        return StateCounter.getIntValue();
    }
}
