package vela.fornax.lupus.trace;

/** Obfuscator seed, of the same family as StateCounter.getIntValue: the runtime key its callers mix their constants with. */
public final class PadSource {
    public static int nextSeed() {
        return StateCounter.getIntValue();
    }
}
