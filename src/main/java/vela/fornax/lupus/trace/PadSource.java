package vela.fornax.lupus.trace;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class PadSource {
    public static int nextSeed() {
        return StateCounter.getIntValue();
    }
}
