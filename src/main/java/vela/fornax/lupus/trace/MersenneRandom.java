package vela.fornax.lupus.trace;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class MersenneRandom {
    public static int nextInt() {
        return StateCounter.getIntValue();
    }
}
